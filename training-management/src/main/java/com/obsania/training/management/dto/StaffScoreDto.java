/*
 * A flat summary row for one staff member with id, name, department, position, final score and the
 * isRating flag, and no nested rating detail.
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
public class StaffScoreDto {
	@Setter
	@Getter
	private String staffId;
	@Setter
	@Getter
	private String staffName;
	@Setter
	@Getter
	private String department;
	@Setter
	@Getter
	private String position;
	@Setter
	@Getter
	private Double finalScore;
	@Setter
	@Getter
	private Boolean isRating;

}
