/*
 * Data holder for one training code version with its theory documents and practice stages; Lombok
 * adds accessors, constructors and toString over the fields declared here only.
 */
package com.obsania.training.management.dto;

import com.obsania.common.dto.BaseDto;
import com.obsania.data.ingestion.dto.DocumentDto;
import com.obsania.data.ingestion.dto.StageDto;

import java.util.List;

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
public class TrainingCodeDto extends BaseDto {

	private static final long serialVersionUID = 1L;
	private String trainingCodeId;
	private int version;
	private String information;
	private String departmentId;
	private String objectId;
	private String objectName;
	/**
	 * Primitive counts default to 0 and are set on their own; nothing here ties them to the list
	 * sizes.
	 */
	private int numberOfStage;
	private int numberOfTheory;
	private List<DocumentDto> listTheory;
	private List<StageDto> listPractice;
}
