/*
 * Turns optional search fields into SQL Server text for the DEPARTMENT table. filterBuilder gives
 * the row query and filterBuilderCount the row count, and both add the same conditions. Each
 * non-empty field adds a substring LIKE match, while null or empty fields add nothing, so an
 * all-empty filter matches every row.
 */
package com.obsania.data.ingestion.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Setter
public class DepartmentFilterDto implements Serializable{

	private static final long serialVersionUID = 1L;
	private String departmentId;
	private String departmentName;
	private String note;
	private String updated;
	private String updatedBy;

	public String filterBuilder() {
		// WHERE 1 = 1 lets each later condition start with AND, whether or not an earlier one was
		// added.
		StringBuilder builder = new StringBuilder("SELECT * FROM DEPARTMENT WHERE 1 = 1 ");
		if(departmentId != null && !departmentId.isEmpty()) builder.append(" AND department_id LIKE N'%" + escapeSql(departmentId) + "%' ");
		if(departmentName != null && !departmentName.isEmpty()) builder.append(" AND department_name LIKE N'%" + escapeSql(departmentName) + "%' ");
		if(note != null && !note.isEmpty()) builder.append(" AND note LIKE N'%" + escapeSql(note) + "%' ");
		// updated is compared as text: style 21 renders the timestamp as yyyy-mm-dd hh:mi:ss.mmm,
		// so any fragment of that form matches.
		if(updated != null && !updated.isEmpty())
			builder.append(" AND convert(varchar, updated, 21) like '%" + escapeSql(updated) + "%' ");
		if(updatedBy != null && !updatedBy.isEmpty()) builder.append(" AND updated_by LIKE '%" + escapeSql(updatedBy) + "%' ");

		return builder.toString();
	}

	/**
	 * Any condition changed in filterBuilder must change here too, or the count and the rows will
	 * disagree.
	 */
	public String filterBuilderCount() {
		StringBuilder builder = new StringBuilder("SELECT COUNT(*) FROM DEPARTMENT WHERE 1 = 1 ");
		if(departmentId != null && !departmentId.isEmpty()) builder.append(" AND department_id LIKE N'%" + escapeSql(departmentId) + "%' ");
		if(departmentName != null && !departmentName.isEmpty()) builder.append(" AND department_name LIKE N'%" + escapeSql(departmentName) + "%' ");
		if(note != null && !note.isEmpty()) builder.append(" AND note LIKE N'%" + escapeSql(note) + "%' ");
		if(updated != null && !updated.isEmpty())
			builder.append(" AND convert(varchar, updated, 21) like '%" + escapeSql(updated) + "%' ");
		if(updatedBy != null && !updatedBy.isEmpty()) builder.append(" AND updated_by LIKE '%" + escapeSql(updatedBy) + "%' ");

		return builder.toString();
	}

	// doubles single quotes so a value cannot close the SQL string literal
	private static String escapeSql(String value) {
		return value.replace("'", "''");
	}
}
