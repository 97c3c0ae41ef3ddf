/*
 * Holds one row of the document search result, with one field for each column alias of
 * DocumentFilterDto's row query. updated is a java.util.Date and version a primitive int.
 */
package com.obsania.data.ingestion.dto;

import java.io.Serializable;
import java.util.Date;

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
public class DocumentListingDto implements Serializable{

	private String documentId;
	private String documentName;
	private String objectName;
	private String groupId;
	private String assignmentName;
	private int version;
	private String note;
	private String updatedBy;
	private Date updated;
}
