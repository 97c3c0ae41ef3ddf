/*
 * Holds optional search criteria for training codes and turns them into SQL Server query text:
 * filterBuilder selects the matching rows and filterBuilderCount counts them, both over a derived
 * table T2 of each code's latest version with its object name and stage and document counts. Each
 * checked criterion that is non-null and non-empty adds one AND condition, so an empty filter
 * matches every latest-version code.
 */
package com.obsania.training.management.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class TrainingCodeFilterDto implements Serializable {
	private static final long serialVersionUID = 1L;

	private String trainingCodeId;
	private Integer version;
	private String information;
	private String departmentId;
	private String objectId;
	private String objectName;
	private Integer numberOfStage;
	private Integer numberOfTheory;
	private String updated;
	private String updatedBy;
	/**
	 * T1 finds MAX(version) per training_code_id, and the join on both id and version keeps one
	 * row per code: a code with versions 1 and 2 yields only version 2, and its num_of_stage
	 * counts TrainingCode_Stage rows of version 2. Codes without a matching Object row are
	 * dropped, and WHERE 1 = 1 lets every filter begin with AND.
	 */
	private static final String queryFilter = 	"SELECT T2.* FROM\r\n"
									+ "(SELECT tc.training_code_id, tc.version, tc.information, tc.department_id, tc.object_id, o.object_name, tc.created, tc.created_by, tc.updated, tc.updated_by,\r\n"
									+ "(SELECT count(*) FROM TrainingCode_Stage ts WHERE ts.training_code_id = tc.training_code_id AND ts.training_code_version = tc.version) AS num_of_stage,\r\n"
									+ "(SELECT count(*) FROM TrainingCode_Document td WHERE td.training_code_id = tc.training_code_id AND td.training_code_version = tc.version) AS num_of_theory\r\n"
									+ "FROM TrainingCode tc INNER JOIN Object o ON o.object_id = tc.object_id\r\n"
									+ "INNER JOIN (SELECT tc.training_code_id, MAX(tc.version) as version\r\n"
									+ "FROM TrainingCode tc GROUP BY tc.training_code_id) T1 ON T1.version = tc.version AND T1.training_code_id = tc.training_code_id) AS T2 WHERE 1 = 1\r\n";
	/**
	 * Same derived table, counted; keep it identical to queryFilter so the count matches the rows.
	 */
	private static final String queryFilterCount = 	"SELECT COUNT(*) FROM\r\n"
										+ "(SELECT tc.training_code_id, tc.version, tc.information, tc.department_id, tc.object_id, o.object_name, tc.created, tc.created_by, tc.updated, tc.updated_by,\r\n"
										+ "(SELECT count(*) FROM TrainingCode_Stage ts WHERE ts.training_code_id = tc.training_code_id AND ts.training_code_version = tc.version) AS num_of_stage,\r\n"
										+ "(SELECT count(*) FROM TrainingCode_Document td WHERE td.training_code_id = tc.training_code_id AND td.training_code_version = tc.version) AS num_of_theory\r\n"
										+ "FROM TrainingCode tc INNER JOIN Object o ON o.object_id = tc.object_id\r\n"
										+ "INNER JOIN (SELECT tc.training_code_id, MAX(tc.version) as version\r\n"
										+ "FROM TrainingCode tc GROUP BY tc.training_code_id) T1 ON T1.version = tc.version AND T1.training_code_id = tc.training_code_id) AS T2 WHERE 1 = 1\r\n";
	
	// Doubles single quotes so filter values stay inside their SQL string literals
	private static String escape(String value) {
		// Callers rule out null first. Example: a'b becomes a''b, which SQL reads back as a'b.
		return value.replace("'", "''");
	}
	
	/**
	 * Copies the static base text into a new builder on each call and adds no ORDER BY or paging.
	 */
	public String filterBuilder() {
		
		StringBuilder builder = new StringBuilder(queryFilter);
		
		if (trainingCodeId != null && !trainingCodeId.isEmpty()) {
			builder.append(" AND T2.training_code_id LIKE '%" + escape(trainingCodeId) + "%' ");
		}
		
		if (version != null) {
			// Numbers go in unquoted as exact matches: version 3 gives AND T2.version = 3.
			builder.append(" AND T2.version = " + version);
		}
		
		if (information != null && !information.isEmpty()) {
			// The N prefix makes a Unicode literal, so non-ASCII text matches as entered.
			builder.append(" AND T2.information LIKE N'%" + escape(information) + "%' ");
		}
		
		if (departmentId != null && !departmentId.isEmpty()) {
			builder.append(" AND T2.department_id LIKE N'%" + escape(departmentId) + "%' ");
		}
		
		if (objectName != null && !objectName.isEmpty()) {
			builder.append(" AND T2.object_name LIKE N'%" + escape(objectName) + "%' ");
		}
		
		if (numberOfStage != null) {
			builder.append(" AND T2.num_of_stage = " + numberOfStage);
		}
		
		if (numberOfTheory != null) {
			builder.append(" AND T2.num_of_theory = " + numberOfTheory);
		}
		
		if (updated != null && !updated.isEmpty()) {
			// Unqualified updated resolves to T2.updated; style 21 renders it as yyyy-mm-dd
			// hh:mi:ss.mmm, so partial text such as just a year matches.
			builder.append(" AND convert(varchar, updated, 21) like '%" + escape(updated) + "%' ");
		}
		
		if (updatedBy != null && !updatedBy.isEmpty()) {
			builder.append(" AND T2.updated_by LIKE '%" + escape(updatedBy) + "%' ");
		}
 		
		return builder.toString();
	}

	/**
	 * Mirrors filterBuilder condition for condition; a criterion added to one must be added to the
	 * other, or totals and rows diverge.
	 */
	public String filterBuilderCount() {
		
		StringBuilder builder = new StringBuilder(queryFilterCount);
		
		if (trainingCodeId != null && !trainingCodeId.isEmpty()) {
			builder.append(" AND T2.training_code_id LIKE '%" + escape(trainingCodeId) + "%' ");
		}
		
		if (version != null) {
			builder.append(" AND T2.version = " + version);
		}
		
		if (information != null && !information.isEmpty()) {
			builder.append(" AND T2.information LIKE N'%" + escape(information) + "%' ");
		}
		
		if (departmentId != null && !departmentId.isEmpty()) {
			builder.append(" AND T2.department_id LIKE N'%" + escape(departmentId) + "%' ");
		}
		
		if (objectName != null && !objectName.isEmpty()) {
			builder.append(" AND T2.object_name LIKE N'%" + escape(objectName) + "%' ");
		}
		
		if (numberOfStage != null) {
			builder.append(" AND T2.num_of_stage = " + numberOfStage);
		}
		
		if (numberOfTheory != null) {
			builder.append(" AND T2.num_of_theory = " + numberOfTheory);
		}
		
		if (updated != null && !updated.isEmpty()) {
			builder.append(" AND convert(varchar, updated, 21) like '%" + escape(updated) + "%' ");
		}
		
		if (updatedBy != null && !updatedBy.isEmpty()) {
			builder.append(" AND T2.updated_by LIKE '%" + escape(updatedBy) + "%' ");
		}
 		
		return builder.toString();
	}
}
