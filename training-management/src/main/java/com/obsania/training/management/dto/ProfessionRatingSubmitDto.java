/*
 * Carries one submitted profession rating, keyed by rating, phase and employee course ids plus the
 * item id, with a score and a note.
 */
package com.obsania.training.management.dto;

import com.obsania.common.dto.BaseDto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
public class ProfessionRatingSubmitDto extends BaseDto{
	private static final long serialVersionUID = 1L;
	
	@Setter
	@Getter
	private Long professionRatingId;
	@Setter
	@Getter
	private Long coursePhaseId;
	@Setter
	@Getter
	private Long employeeCourseId;
	@Setter
	@Getter
	private String ratingItemId;
	/**
	 * This is an Integer here, while the phase view of a profession rating holds a Double score.
	 */
	@Setter
	@Getter
	private Integer finalScore;
	@Setter
	@Getter
	private String note;
}
