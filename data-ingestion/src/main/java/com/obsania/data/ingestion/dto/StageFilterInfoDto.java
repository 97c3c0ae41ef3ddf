/*
 * Holds one stage as shown in filtered results, with the object reduced to its name. Rank is an
 * Integer, and gender and status are primitive booleans, unlike the string criteria in
 * StageFilterDto.
 */
package com.obsania.data.ingestion.dto;

import com.obsania.common.dto.BaseDto;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class StageFilterInfoDto extends  BaseDto {
    String stageId;
    String stageName;
    Integer rank;
    boolean gender;
    boolean status;
    String note;
    String objectName;
    String departmentId;
   
}
