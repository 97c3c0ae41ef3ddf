/*
 * Links one employee id to one course id.
 */
package com.obsania.training.management.dto;

import com.obsania.common.dto.BaseDto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class EmployeeCourseDto extends BaseDto {
    private static final long serialVersionUID = 1L;
    private String courseId;
    private String employeeId;
}
