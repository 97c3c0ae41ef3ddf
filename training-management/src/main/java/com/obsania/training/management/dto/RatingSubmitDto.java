/*
 * Bundles one staff member's submission for a course, split by rating kind into theory, stage,
 * profession and attitude lists. Each list starts empty, so a kind left out reads as an empty list
 * rather than null after the no-args constructor.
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
public class RatingSubmitDto {
	@Setter
	@Getter
	private String staffId;
	@Setter
	@Getter
	private String courseId;
	@Setter
	@Getter
	private List<TheoryRatingSubmitDto> theoryRatings = new ArrayList<>();
	@Setter
	@Getter
	private List<StageRatingSubmitDto> stageRatings = new ArrayList<>();
	@Setter
	@Getter
	private List<ProfessionRatingSubmitDto> professionRatings = new ArrayList<>();
	@Setter
	@Getter
	private List<AttitudeRatingSubmitDto> attitudeRatings = new ArrayList<>();
}
