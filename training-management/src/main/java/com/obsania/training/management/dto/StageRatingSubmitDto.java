/*
 * Carries a submitted stage rating; it extends BaseDto, but the Lombok all-argument constructor
 * takes only the ten fields declared here, and toString prints only them.
 */
package com.obsania.training.management.dto;

import com.obsania.common.dto.BaseDto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class StageRatingSubmitDto extends BaseDto {
	
	private Long stageRatingId;
	private Long coursePhaseId;
	private Long employeeCourseId;
	private String stageId;
	private String productId;
	private Double xxHSL;
	private Integer numberOfEmployee;
	private Double first;
	private Double second;
	private String note;
}
