/*
 * Carries one process row for display, with its id, name, version, update content and file name,
 * on top of whatever BaseDto adds.
 */
package com.obsania.data.ingestion.dto;

import com.obsania.common.dto.BaseDto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
@Setter
@Getter
public class TrainingProcessViewDto extends BaseDto {

	private static final long serialVersionUID = 1L;

	private String processId;
	private String processName;
	private int version;
	private String contentUpdate;
	private String fileName;
}
