/*
 * Turns filter values that arrive as strings into SQL text over Staff_View. filterBuilder gives
 * the rows and filterCountBuilder the matching total, and both build the same chain of conditions.
 * Text fields become substring LIKE tests after their quotes are doubled, and dates are matched as
 * text. The three flag fields take part only when they hold exactly "true" or "false".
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
public class StaffCourseFilterDto {
	private String staffId;
	private String staffName;
	private String position;
	/**
	 * This is a String rather than a Boolean, so a null or unrecognised value means no gender
	 * condition at all. The same holds for inActivity and learnedRotation.
	 */
	private String gender;
	private String department;
	private String dateJoinCompany;
	private String dateSwitchRoom;
	private String rank;
	private String inActivity;
	private String learnedRotation;

	public String filterBuilder() {
		// Starting with WHERE 1 = 1 lets each optional condition be appended with a leading AND,
		// whether or not any came before it. With every field null or empty, the query returns the
		// whole view.
		StringBuilder sql = new StringBuilder("SELECT * FROM Staff_View WHERE 1 = 1 ");
		if (this.staffId != null && !this.staffId.isEmpty()) {
			// Example: staffId "A'1" becomes AND MaNV LIKE N'%A''1%', which matches any MaNV
			// containing A'1. The N prefix marks the literal as a Unicode string.
			sql.append(" AND MaNV LIKE N'%" + escapeSql(this.staffId) + "%' ");
		}
		if (this.staffName != null && !this.staffName.isEmpty()) {
			sql.append(" AND TenNV LIKE N'%" + escapeSql(this.staffName) + "%' ");
		}
		if (this.position != null && !this.position.isEmpty()) {
			sql.append(" AND ChucVu LIKE N'%" + escapeSql(this.position) + "%' ");
		}
		if ("true".equals(this.gender)) {
			sql.append(" AND PhaiNu = 1");
		} else if ("false".equals(this.gender)) {
			sql.append(" AND PhaiNu = 0");
		}
		if (this.department != null && !this.department.isEmpty()) {
			sql.append(" AND PhongSX LIKE N'%" + escapeSql(this.department) + "%' ");
		}
		if (this.dateJoinCompany != null && !this.dateJoinCompany.isEmpty()) {
			// Style 23 renders the date as yyyy-mm-dd, so a partial value such as 2021-03 matches
			// every join date in March 2021.
			sql.append(" AND convert(varchar, NgayVaoCty, 23) like '%" + escapeSql(this.dateJoinCompany) + "%' ");
		}
		if (this.dateSwitchRoom != null && !this.dateSwitchRoom.isEmpty()) {
			sql.append(" AND convert(varchar, Ngay_DoiPhong, 23) like '%" + escapeSql(this.dateSwitchRoom) + "%' ");
		}
		if (this.rank != null && !this.rank.isEmpty()) {
			sql.append(" AND curent_rank LIKE N'%" + escapeSql(this.rank) + "%' ");
		}
		if ("true".equals(this.inActivity)) {
			sql.append(" AND NghiViec = 1");
		} else if ("false".equals(this.inActivity)) {
			sql.append(" AND NghiViec = 0");
		}
		if ("true".equals(this.learnedRotation)) {
			sql.append(" AND DaHocLuanChuyen = 1");
		} else if ("false".equals(this.learnedRotation)) {
			sql.append(" AND DaHocLuanChuyen = 0");
		}
		return sql.toString();
	}

	public String filterCountBuilder() {
		// This must mirror every condition of filterBuilder, or the reported total and the listed
		// rows disagree.
		StringBuilder sql = new StringBuilder("SELECT COUNT(*) FROM Staff_View WHERE 1 = 1 ");
		if (this.staffId != null && !this.staffId.isEmpty()) {
			sql.append(" AND MaNV LIKE N'%" + escapeSql(this.staffId) + "%' ");
		}
		if (this.staffName != null && !this.staffName.isEmpty()) {
			sql.append(" AND TenNV LIKE N'%" + escapeSql(this.staffName) + "%' ");
		}
		if (this.position != null && !this.position.isEmpty()) {
			sql.append(" AND ChucVu LIKE N'%" + escapeSql(this.position) + "%' ");
		}
		if ("true".equals(this.gender)) {
			sql.append(" AND PhaiNu = 1");
		} else if ("false".equals(this.gender)) {
			sql.append(" AND PhaiNu = 0");
		}
		if (this.department != null && !this.department.isEmpty()) {
			sql.append(" AND PhongSX LIKE N'%" + escapeSql(this.department) + "%' ");
		}
		if (this.dateJoinCompany != null && !this.dateJoinCompany.isEmpty()) {
			sql.append(" AND convert(varchar, NgayVaoCty, 23) like '%" + escapeSql(this.dateJoinCompany) + "%' ");
		}
		if (this.dateSwitchRoom != null && !this.dateSwitchRoom.isEmpty()) {
			sql.append(" AND convert(varchar, Ngay_DoiPhong, 23) like '%" + escapeSql(this.dateSwitchRoom) + "%' ");
		}
		if (this.rank != null && !this.rank.isEmpty()) {
			sql.append(" AND curent_rank LIKE N'%" + escapeSql(this.rank) + "%' ");
		}
		if ("true".equals(this.inActivity)) {
			sql.append(" AND NghiViec = 1");
		} else if ("false".equals(this.inActivity)) {
			sql.append(" AND NghiViec = 0");
		}
		if ("true".equals(this.learnedRotation)) {
			sql.append(" AND DaHocLuanChuyen = 1");
		} else if ("false".equals(this.learnedRotation)) {
			sql.append(" AND DaHocLuanChuyen = 0");
		}
		return sql.toString();
	}

	// Doubles single quotes so the value cannot break out of the SQL string literal
	private static String escapeSql(String value) {
		return value.replace("'", "''");
	}
}
