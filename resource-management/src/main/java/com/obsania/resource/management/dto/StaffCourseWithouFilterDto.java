/*
 * Offers the same query-building calls as the filter DTOs, but every field is ignored. Both
 * methods return fixed SQL over the NhanVien table, one for all rows and one for their count.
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
public class StaffCourseWithouFilterDto {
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
	
	public String filterBuilder() {
		// WHERE 1 = 1 adds no restriction here, so the full table is returned.
		StringBuilder sql = new StringBuilder("SELECT * FROM NhanVien WHERE 1 = 1 ");
		return sql.toString();
	}
	
	public String filterCountBuilder() {
		StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM NhanVien WHERE 1 = 1 ");
		return sql.toString();
	}
}
