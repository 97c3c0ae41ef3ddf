/*
 * Mutable data holder for one stage rating row; Lombok generates getters, setters, toString, a
 * no-argument constructor and an all-argument constructor whose parameters follow field
 * declaration order, so reordering fields changes that constructor.
 */
package com.obsania.training.management.dto;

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
public class StageRatingPhaseDto {
	
	private Long coursePhaseId;
	private Long employeeCourseId;
	private Long stageRatingId;
	private String productId;
	private String productName;
	private String stageId;
	private String stageName;
	private Double xxHSL;
	private Integer numberOfEmployee;
	private Double first;
	private Double second;
	private String note;
	private Double finalScore;
	private Double requireScore;
	private Integer percentRequire;
}
