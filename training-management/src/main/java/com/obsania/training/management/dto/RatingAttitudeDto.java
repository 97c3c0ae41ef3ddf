/*
 * Groups attitude rating items under one overall final score.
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
public class RatingAttitudeDto {
	@Setter
	@Getter
	private Double finalScore;
	/**
	 * Starts empty rather than null, so an instance made with the no-args constructor can take
	 * items directly; the all-args constructor stores whatever list is passed.
	 */
	@Setter
	@Getter
	private List<AttitudeRatingItemDto> listAttitudeRatingItems = new ArrayList<>();
}
