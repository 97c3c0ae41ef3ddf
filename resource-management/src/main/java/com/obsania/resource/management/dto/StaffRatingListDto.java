/*
 * Staff row of a rating listing: id, name and the department the staff works in.
 */
package com.obsania.resource.management.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class StaffRatingListDto {
	private String staffId;
	private String staffName;
	private String departmentId;
}
