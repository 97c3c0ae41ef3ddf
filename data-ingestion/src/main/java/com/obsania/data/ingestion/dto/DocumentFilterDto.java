/*
 * Builds SQL Server query text for searching documents joined to their object's name, in a row
 * form and a count form that apply the same conditions. When version is 0, its default, both forms
 * start from a template that keeps only each document's highest version, and any other version
 * adds an exact match on it. Each non-empty text field then adds a substring LIKE condition with
 * its quotes escaped, while null or empty fields add nothing. The row columns carry aliases that
 * correspond to DocumentListingDto's fields.
 */
package com.obsania.data.ingestion.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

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
public class DocumentFilterDto implements Serializable{

	private static final long serialVersionUID = 1L;
	private String documentId;
	private String documentName;
	private String objectName;
	private String groupId;
	private String assignmentName;
	private int version;
	private String note;
	private String updatedBy;
	private String updated;
	
	/**
	 * The derived table finds MAX(version) per document_id, and joining on both id and version
	 * keeps only the row at that maximum. Lombok's all-args constructor and setters also take
	 * these template fields, so calling them replaces the SQL text. JsonIgnore keeps the templates
	 * out of JSON input and output.
	 */
	@JsonIgnore
	private String queryMaxVersion = "select d.document_id as document_id, d.document_name as document_name, o.object_name as object_name, d.group_id as group_id, d.note as note, d.updated as updated, d.updated_by as updated_by, d.assignment_id as assignment_name, d.version as version\r\n" + 
			"from Document d\r\n" + 
			"INNER JOIN Object o ON o.object_id = d.object_id\r\n" + 
			"INNER JOIN (select Document.document_id as document_id, MAX(Document.version) as version from Document group by document_id) versionmax ON versionmax.document_id = d.document_id AND versionmax.version = d.version\r\n" + 
			"WHERE 1 = 1 ";
	
	/**
	 * It has no trailing space after 1 = 1, which is harmless because every appended condition
	 * begins with a space.
	 */
	@JsonIgnore
	private String query = "select d.document_id as document_id, d.document_name as document_name, o.object_name as object_name, d.group_id as group_id, d.note as note, d.updated as updated, d.updated_by as updated_by, d.assignment_id as assignment_name, d.version as version\r\n" + 
			"from Document d\r\n" + 
			"INNER JOIN Object o ON o.object_id = d.object_id\r\n" + 
			"WHERE 1 = 1";
	
	/**
	 * Counts the same rows queryMaxVersion selects, so both must keep identical joins and the same
	 * version subquery.
	 */
	@JsonIgnore
	private String countMaxVersion ="select count(d.document_id)\r\n" + 
			"from Document d\r\n" + 
			"INNER JOIN Object o ON o.object_id = d.object_id\r\n" + 
			"INNER JOIN (select Document.document_id as document_id, MAX(Document.version) as version from Document group by document_id) versionmax ON versionmax.document_id = d.document_id AND versionmax.version = d.version\r\n" + 
			"WHERE 1 = 1 ";
			
	@JsonIgnore
	private String countQuery = "select count(d.document_id)\r\n" + 
			"from Document d\r\n" + 
			"INNER JOIN Object o ON o.object_id = d.object_id\r\n" + 
			"WHERE 1 = 1";

	/**
	 * Example: version 3 with documentName ab gives query plus AND d.version = 3 AND
	 * d.document_name LIKE N'%ab%'. Version 0 with no fields set returns queryMaxVersion
	 * unchanged.
	 */
	public String filterBuilder() {
		StringBuilder builder;
		
		// version 0 means only the latest version of each document
		if(version == 0) {
			builder = new StringBuilder(this.queryMaxVersion);
		} else {
			builder = new StringBuilder(this.query);
			// version is an int, so it is appended unquoted, and a negative value goes in as is:
			// -1 gives d.version = -1.
			builder.append(" AND d.version = " + version );
		}
				
		if (documentId != null && !documentId.isEmpty()) builder.append(" AND d.document_id LIKE '%" + escapeSql(documentId) + "%' ");	
		if (documentName != null && !documentName.isEmpty()) builder.append(" AND d.document_name LIKE N'%" + escapeSql(documentName) + "%' ");
		if (note != null && !note.isEmpty()) builder.append(" AND d.note LIKE N'%" + escapeSql(note) + "%' ");
		if (objectName != null && !objectName.isEmpty()) builder.append(" AND o.object_name LIKE N'%" + escapeSql(objectName) + "%' ");
		if (groupId != null && !groupId.isEmpty()) builder.append(" AND d.group_id LIKE N'%" + escapeSql(groupId) + "%' ");
		// assignmentName is matched against the assignment_id column, which the select reports
		// under the alias assignment_name.
		if (assignmentName != null && !assignmentName.isEmpty()) builder.append(" AND d.assignment_id LIKE N'%" + escapeSql(assignmentName) + "%' ");
		if (updatedBy != null && !updatedBy.isEmpty()) builder.append(" AND d.updated_by LIKE N'%" + escapeSql(updatedBy) + "%' ");
		// updated is matched as text in style 21 form, yyyy-mm-dd hh:mi:ss.mmm, so a partial
		// timestamp matches as a substring.
		if (updated != null && !updated.isEmpty()) 	builder.append(" AND convert(varchar, d.updated, 21) like '%" + escapeSql(updated) + "%' ");

		return builder.toString();
	}
	
	/**
	 * Mirrors filterBuilder condition for condition. objectName and note are appended in the other
	 * order, which leaves the result unchanged. Any new filter must be added to both methods.
	 */
	public String filterBuilderCount() {
		StringBuilder builder;
		
		if(version == 0) {
			builder = new StringBuilder(this.countMaxVersion);
		} else {
			builder = new StringBuilder(this.countQuery);
			builder.append(" AND d.version = " + version );
		}
		
		// This document_id literal has no N prefix, unlike the other text conditions, so it is a
		// non-Unicode string literal.
		if (documentId != null && !documentId.isEmpty()) builder.append(" AND d.document_id LIKE '%" + escapeSql(documentId) + "%' ");
		if (documentName != null && !documentName.isEmpty()) builder.append(" AND d.document_name LIKE N'%" + escapeSql(documentName) + "%' ");
		if (objectName != null && !objectName.isEmpty()) builder.append(" AND o.object_name LIKE N'%" + escapeSql(objectName) + "%' ");
		if (note != null && !note.isEmpty()) builder.append(" AND d.note LIKE N'%" + escapeSql(note) + "%' ");
		if (groupId != null && !groupId.isEmpty()) builder.append(" AND d.group_id LIKE N'%" + escapeSql(groupId) + "%' ");
		if (assignmentName != null && !assignmentName.isEmpty()) builder.append(" AND d.assignment_id LIKE N'%" + escapeSql(assignmentName) + "%' ");
		if (updatedBy != null && !updatedBy.isEmpty()) builder.append(" AND d.updated_by LIKE N'%" + escapeSql(updatedBy) + "%' ");
		if (updated != null && !updated.isEmpty()) builder.append(" AND convert(varchar, d.updated, 21) like '%" + escapeSql(updated) + "%' ");

		return builder.toString();
	}

	// doubles single quotes so a value cannot close the SQL string literal
	private static String escapeSql(String value) {
		return value.replace("'", "''");
	}
}
