/*
 * Holds optional search criteria for documents and builds SQL text from them. filterBuilder
 * produces the row query joining Document to Object, and filterBuilderCount the matching count.
 * Both pick a base by version, where 0, the value an unset int holds, adds no version condition.
 * They then append one AND condition for each non-null, non-empty text criterion. The four base
 * strings are instance fields marked JsonIgnore, so JSON serialization leaves them out.
 */
package com.obsania.data.ingestion.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class ViewDocumentFilterDto implements Serializable {
	private String documentId;
	private String documentName;
	private String objectName;
	private String groupId;
	private String assignmentName;
	private int version;
	private String note;
	private String updatedBy;
	private String path;
	
	/**
	 * Base used when version is 0; it adds no version restriction, so every version of each
	 * document is returned, with assignment_id aliased as assignment_name.
	 */
	@JsonIgnore
	private String queryMaxVersion = "select d.document_id as document_id, d.document_name as document_name, o.object_name as object_name, d.group_id as group_id, d.note as note, d.path as path, d.updated as updated, d.updated_by as updated_by, d.assignment_id as assignment_name, d.version as version\r\n"
			+ "from Document d\r\n" + "INNER JOIN Object o ON o.object_id = d.object_id\r\n" + "WHERE 1 = 1 ";

	/**
	 * Same columns as queryMaxVersion in a different order; it has no trailing space, but each
	 * appended condition begins with one.
	 */
	@JsonIgnore
	private String query = "select d.document_id as document_id, d.document_name as document_name, o.object_name as object_name, d.group_id as group_id, d.note as note, d.updated as updated, d.path as path, d.updated_by as updated_by, d.assignment_id as assignment_name, d.version as version\r\n"
			+ "from Document d\r\n" + "INNER JOIN Object o ON o.object_id = d.object_id\r\n" + "WHERE 1 = 1";

	/**
	 * Count counterpart of queryMaxVersion, used by filterBuilderCount when version is 0.
	 */
	@JsonIgnore
	private String countMaxVersion = "select count(d.document_id)\r\n" + "from Document d\r\n"
			+ "INNER JOIN Object o ON o.object_id = d.object_id\r\n" + "WHERE 1 = 1 ";

	/**
	 * Count counterpart of query; it counts d.document_id over the same join so totals line up
	 * with filterBuilder's rows.
	 */
	@JsonIgnore
	private String countQuery = "select count(d.document_id)\r\n" + "from Document d\r\n"
			+ "INNER JOIN Object o ON o.object_id = d.object_id\r\n" + "WHERE 1 = 1";

	// Doubles single quotes so a value stays inside its SQL string literal.
	private static String escape(String value) {
		// For example a'b becomes a''b; LIKE wildcards % and _ pass through unchanged.
		return value.replace("'", "''");
	}

	/**
	 * version picks the base: 0 leaves versions unrestricted, while any other value, e.g. 3,
	 * appends AND d.version = 3. documentId must match exactly, while the other text fields match
	 * as substrings.
	 */
	public String filterBuilder() {
		StringBuilder builder;
		if (version == 0) {
			builder = new StringBuilder(queryMaxVersion);
		} else {
			builder = new StringBuilder(query);
			builder.append(" AND d.version = " + version);
		}

		if (documentId != null && !documentId.isEmpty()) {
			builder.append(" AND d.document_id = '" + escape(documentId) + "' ");
		}
		if (documentName != null && !documentName.isEmpty()) {
			builder.append(" AND d.document_name LIKE N'%" + escape(documentName) + "%' ");
		}
		if (note != null && !note.isEmpty()) {
			builder.append(" AND d.note LIKE N'%" + escape(note) + "%' ");
		}
		if (objectName != null && !objectName.isEmpty()) {
			builder.append(" AND o.object_name LIKE '%" + escape(objectName) + "%' ");
		}
		if (groupId != null && !groupId.isEmpty()) {
			builder.append(" AND d.group_id LIKE '%" + escape(groupId) + "%' ");
		}
		if (assignmentName != null && !assignmentName.isEmpty()) {
			// assignmentName is matched against the assignment_id column, which the select returns
			// under the alias assignment_name.
			builder.append(" AND d.assignment_id LIKE N'%" + escape(assignmentName) + "%' ");
		}
		if (updatedBy != null && !updatedBy.isEmpty()) {
			builder.append(" AND d.updated_by LIKE N'%" + escape(updatedBy) + "%' ");
		}
		return builder.toString();
	}

	/**
	 * Builds the same conditions as filterBuilder; note comes after objectName here, which changes
	 * the text but not the result, since every condition is joined by AND.
	 */
	public String filterBuilderCount() {

		StringBuilder builder;
		if (version == 0) {
			builder = new StringBuilder(countMaxVersion);
		} else {
			builder = new StringBuilder(countQuery);
			builder.append(" AND d.version = " + version);
		}

		if (documentId != null && !documentId.isEmpty()) {
			builder.append(" AND d.document_id = '" + escape(documentId) + "' ");
		}
		if (documentName != null && !documentName.isEmpty()) {
			builder.append(" AND d.document_name LIKE N'%" + escape(documentName) + "%' ");
		}
		if (objectName != null && !objectName.isEmpty()) {
			builder.append(" AND o.object_name LIKE '%" + escape(objectName) + "%' ");
		}
		if (note != null && !note.isEmpty()) {
			builder.append(" AND d.note LIKE N'%" + escape(note) + "%' ");
		}
		if (groupId != null && !groupId.isEmpty()) {
			builder.append(" AND d.group_id LIKE '%" + escape(groupId) + "%' ");
		}
		if (assignmentName != null && !assignmentName.isEmpty()) {
			builder.append(" AND d.assignment_id LIKE N'%" + escape(assignmentName) + "%' ");
		}
		if (updatedBy != null && !updatedBy.isEmpty()) {
			builder.append(" AND d.updated_by LIKE N'%" + escape(updatedBy) + "%' ");
		}
		return builder.toString();
	}

}
