/*
 * Names a rating form by id and display name, extending BaseDto.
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
public class RatingFormDto extends BaseDto{
	/**
	 * A fixed serialization version id, so the id does not shift when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	@Setter
	@Getter
	private String ratingFormId;
	@Setter
	@Getter
	private String ratingFormName;
}
