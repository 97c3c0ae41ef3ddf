/*
 * Declares conversions between EmployeeCourse and its DTO, with MapStruct's @Mapper using the
 * spring component model so an implementation is injectable.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.EmployeeCourseDto;
import com.obsania.training.management.model.EmployeeCourse;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface EmployeeCourseMapper {
    EmployeeCourse employeeCourseDtoToEmployeeCourse(EmployeeCourseDto employeeCourseDto);

    EmployeeCourseDto employeeToEmployeeCourseDto(EmployeeCourse employeeCourse);
}
