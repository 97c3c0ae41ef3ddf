/*
 * Holds one staff record's values in typed form, with java.sql.Date for the two dates and Boolean
 * for the flags. Lombok generates the accessors, both constructors and toString.
 */
package com.obsania.resource.management.dto;

import java.sql.Date;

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
public class StaffCourseDto {
	private String staffId;
	private String staffName;
	private String position;
	private Boolean gender;
	private String department;
	private Date dateJoinCompany;
	private Date dateSwitchRoom;
	private String rank;
	private Boolean inActivity;
	private Boolean learnedRotation;
}
