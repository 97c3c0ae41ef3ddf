/*
 * Carries a document's ids, name, note and uploaded file, but no version number or latestVersion
 * flag, unlike DocumentDto. Lombok supplies accessors and constructors over BaseDto.
 */
package com.obsania.data.ingestion.dto;

import com.obsania.common.dto.BaseDto;

import org.springframework.web.multipart.MultipartFile;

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
public class DocumentUpgradeDto extends BaseDto {

	private static final long serialVersionUID = 1L;
	private String documentId;
	private String documentName;
	private String objectId;
	private String groupId;
	private String assignmentId;
	private String note;
	private MultipartFile fileDocument;
}
