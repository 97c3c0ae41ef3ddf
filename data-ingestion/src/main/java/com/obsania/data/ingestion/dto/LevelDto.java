/*
 * Pairs a numeric level id with its name; levelId is a primitive int, so the no-args constructor
 * leaves it 0.
 */
package com.obsania.data.ingestion.dto;

import com.obsania.common.dto.BaseDto;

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
public class LevelDto extends BaseDto {

	private static final long serialVersionUID = 1L;
	private int levelId;
	private String levelName;
	
}
