/*
 * Holds one profession rating item as shown for a phase: the phase, employee course and rating
 * ids, the item's id, name and group name, a note and a Double final score.
 */
package com.obsania.training.management.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
public class ProfessionRatingPhaseDto {
	@Setter
	@Getter
	private Long coursePhaseId;	
	@Setter
	@Getter
	private Long employeeCourseId;	
	@Setter
	@Getter
	private Long professionRatingId;	
	@Setter
	@Getter
	private String note;
	@Setter
	@Getter
	private Double finalScore;
	@Setter
	@Getter
	private String ratingItemId;
	@Setter
	@Getter
	private String ratingItemName;
	@Setter
	@Getter
	private String ratingGroupName;
}
