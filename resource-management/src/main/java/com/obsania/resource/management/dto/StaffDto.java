/*
 * Holds a staff record's values with Lombok-generated accessors, constructors and toString.
 * Compared with StaffCourseDto, it adds inActivityDate, pregnant, maternityLeave and oldRoom, and
 * it uses java.util.Date.
 */
package com.obsania.resource.management.dto;

import java.util.Date;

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
public class StaffDto {
	private String staffId;
	private String staffName;
	private String position;
	private Boolean gender;
	private String department;
	private Date dateJoinCompany;
	private Date dateSwitchRoom;
	private String rank;
	private Boolean inActivity;
	private Date inActivityDate;
	private Boolean pregnant;
	private Boolean maternityLeave;
	private String oldRoom;
}
