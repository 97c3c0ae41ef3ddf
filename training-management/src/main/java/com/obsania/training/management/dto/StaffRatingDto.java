/*
 * Gathers the ratings for one staff member: theory, stage and profession results per phase and one
 * attitude rating, with an overall score and an isRating flag.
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
public class StaffRatingDto {
	@Setter
	@Getter
	private String staffId;
	@Setter
	@Getter
	private String staffName;
	@Setter
	@Getter
	private Double finalScore;
	@Setter
	@Getter
	private Boolean isRating;	
	@Setter
	@Getter
	private List<TheoryRatingPhaseDto> listPhaseTheory = new ArrayList<>();
	@Setter
	@Getter
	private List<PhaseStageRatingDto> listPhaseStage = new ArrayList<>();
	@Setter
	@Getter
	private List<PhaseProfessionRatingDto> listPhaseProfession = new ArrayList<>();
	/**
	 * This field has no default, so it stays null until set, unlike the three phase lists.
	 */
	@Setter
	@Getter
	private RatingAttitudeDto attitudeRating;
}
