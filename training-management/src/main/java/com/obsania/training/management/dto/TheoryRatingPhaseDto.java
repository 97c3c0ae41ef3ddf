/*
 * Mutable Lombok data holder for one theory rating row of a course phase.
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
public class TheoryRatingPhaseDto {
	private Long coursePhaseId;
	private Long employeeCourseId;
	private Long theoryRatingId;
	private Double score;
	private String note;
	private String objectName;
	private Integer numberOfDays;
	/**
	 * Primitive int, so it defaults to 0 and can never be null, unlike the wrapper fields around
	 * it.
	 */
	private int coefficient;
	private Integer target;
	private String phaseName;
}
