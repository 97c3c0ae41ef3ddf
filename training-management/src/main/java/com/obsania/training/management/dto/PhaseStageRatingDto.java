/*
 * Holds one phase's stage rating data for a staff member: ids, phase and object names, numeric
 * settings, a final score and two lists of stage entries. Lombok generates the accessors, toString
 * and both constructors; the all-args constructor takes its parameters in field order.
 */
package com.obsania.training.management.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
public class PhaseStageRatingDto {
	@Setter
	@Getter
	private Long coursePhaseId;
	@Setter
	@Getter
	private Long employeeCourseId;
	@Setter
	@Getter
	private String phaseName;
	@Setter
	@Getter
	private String objectName;
	@Setter
	@Getter
	private Integer numberOfDays;
	/**
	 * This is a primitive int, so it reads 0 when unset, unlike the nullable Integer fields around
	 * it.
	 */
	@Setter
	@Getter
	private int coefficient;
	@Setter
	@Getter
	private Integer target;
	@Setter
	@Getter
	private Double finalScore;
	@Setter
	@Getter
	private Integer percentRequire;
	@Setter
	@Getter
	private List<StageRatingPhaseDto> listStageRatings = new ArrayList<>();
	@Setter
	@Getter
	private List<StageDuplicateProductDto> listStageDuplicateProducts = new ArrayList<>();
}
