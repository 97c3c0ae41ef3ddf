/*
 * Carries a stage record: name, rank, a note, and gender and status as primitive booleans that
 * read false when unset. It holds the owning object both as ID and name and as a nested ObjectDto,
 * and the department both as an ID and as a DepartmentDto.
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
public class StageDto  extends BaseDto {
    private static final long serialVersionUID = 1L;
    String stageId;
    String stageName;
    Integer rank;
    boolean gender;
    boolean status;
    String note;
    String objectId;
    String objectName;
    ObjectDto objectDto;
    //nhóm dữ liệu đang quản lý của user phụ trách
    String departmentId;
    DepartmentDto departmentDto;
    
}
