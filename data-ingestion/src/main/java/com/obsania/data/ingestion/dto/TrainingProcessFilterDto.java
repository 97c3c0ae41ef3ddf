/*
 * Holds optional search criteria for processes and turns them into SQL Server query text.
 * filterBuilder yields the row query and filterCountBuilder the matching COUNT(*). Both start from
 * a base that joins each process to its highest version, then append the same AND conditions. Null
 * or empty criteria add nothing, so an empty instance lists or counts every latest-version
 * process.
 */
package com.obsania.data.ingestion.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
public class TrainingProcessFilterDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String processId;
	private String processName;
	private Integer version;
	private String contentUpdate;
	private String updated;
	private String updatedBy;
	/**
	 * The inner join keeps only the row whose version equals the MAX(version) of its process_id,
	 * and WHERE 1=1 lets every later condition start with AND.
	 */
	private static final String queryFilter = "SELECT P.* FROM PROCESS P INNER JOIN (SELECT p.process_id, MAX(p.version) AS version\r\n"
			+ "FROM PROCESS p GROUP BY p.process_id) T1 ON T1.version = P.version AND T1.process_id = P.process_id\r\n"
			+ "WHERE 1=1\r\n"
			;
	/**
	 * Same join as queryFilter but returning COUNT(*), so with equal criteria the count matches
	 * the rows filterBuilder selects.
	 */
	private static final String queryFilterCount = "SELECT COUNT(*) FROM PROCESS P INNER JOIN (SELECT p.process_id, MAX(p.version) AS version\r\n"
			+ "FROM PROCESS p GROUP BY p.process_id) T1 ON T1.version = P.version AND T1.process_id = P.process_id\r\n"
			+ "WHERE 1=1\r\n"
			;

	// Doubles single quotes so a value stays inside its SQL string literal.
	private static String escape(String value) {
		// For example a'b becomes a''b; percent and underscore pass through unchanged and still
		// act as LIKE wildcards.
		return value.replace("'", "''");
	}

	/**
	 * Text criteria match as substrings through LIKE '%value%', and the process_id, process_name
	 * and content_update literals are N-prefixed as Unicode.
	 */
	public String filterBuilder() {
		StringBuilder builder = new StringBuilder(queryFilter);
		if (processId != null && !processId.isEmpty()) {
			builder.append(" AND P.process_id LIKE N'%" + escape(processId) + "%' ");
		}
		if (processName != null && !processName.isEmpty()) {
			builder.append(" AND process_name LIKE N'%" + escape(processName) + "%' ");
		}
		if (version != null) {
			// Combined with the latest-version join this only matches the highest version: for a
			// process with versions 1, 2 and 3, version 2 returns no row for it.
			builder.append(" AND P.version = " + version);
		}
		if (contentUpdate != null && !contentUpdate.isEmpty()) {
			builder.append(" AND content_update LIKE N'%" + escape(contentUpdate) + "%' ");
		}
		if (updated != null && !updated.isEmpty()) {
			// Style 21 renders the datetime as yyyy-mm-dd hh:mi:ss.mmm text, so a partial value
			// such as a year-month prefix matches by substring.
			builder.append(" AND convert(varchar, updated, 21) like '%" + escape(updated) + "%' ");
		}
		if (updatedBy != null && !updatedBy.isEmpty()) {
			builder.append(" AND updated_by LIKE '%" + escape(updatedBy) + "%' ");
		}
		return builder.toString();
	}
	
	/**
	 * Mirrors filterBuilder condition for condition; a criterion added to one must be added to the
	 * other or counts and rows disagree.
	 */
	public String filterCountBuilder() {
		StringBuilder builder = new StringBuilder(queryFilterCount);
		if (processId != null && !processId.isEmpty()) {
			builder.append(" AND P.process_id LIKE N'%" + escape(processId) + "%' ");
		}
		if (processName != null && !processName.isEmpty()) {
			builder.append(" AND process_name LIKE N'%" + escape(processName) + "%' ");
		}
		if (version != null) {
			builder.append(" AND P.version = " + version);
		}
		if (contentUpdate != null && !contentUpdate.isEmpty()) {
			builder.append(" AND content_update LIKE N'%" + escape(contentUpdate) + "%' ");
		}
		if (updated != null && !updated.isEmpty()) {
			builder.append(" AND convert(varchar, updated, 21) like '%" + escape(updated) + "%' ");
		}
		if (updatedBy != null && !updatedBy.isEmpty()) {
			builder.append(" AND updated_by LIKE '%" + escape(updatedBy) + "%' ");
		}
		return builder.toString();
	}
	
}
