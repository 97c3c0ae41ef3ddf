/*
 * Carries a submitted theory rating; its Lombok constructor and toString cover only the five
 * fields declared here, not inherited ones.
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
public class TheoryRatingSubmitDto extends BaseDto{
	private static final long serialVersionUID = 1L;
	
	private Long theoryRatingId;
	private Long coursePhaseId;
	private Long employeeCourseId;
	private Integer score;
	private String note;
}
