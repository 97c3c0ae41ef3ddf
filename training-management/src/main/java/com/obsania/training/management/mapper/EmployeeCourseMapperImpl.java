/*
 * Copies courseId, employeeId and the four audit fields between EmployeeCourse and
 * EmployeeCourseDto in both directions. It returns null for null input and a new object otherwise.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.EmployeeCourseDto;
import com.obsania.training.management.model.EmployeeCourse;

import org.springframework.stereotype.Component;

@Component
public class EmployeeCourseMapperImpl implements EmployeeCourseMapper {

    /**
     * Only these six fields are read from the DTO. Any other field of EmployeeCourse keeps the
     * value its constructor gives it.
     */
    @Override
    public EmployeeCourse employeeCourseDtoToEmployeeCourse(EmployeeCourseDto employeeCourseDto) {
        if ( employeeCourseDto == null ) {
            return null;
        }

        EmployeeCourse employeeCourse = new EmployeeCourse();

        employeeCourse.setCourseId( employeeCourseDto.getCourseId() );
        employeeCourse.setEmployeeId( employeeCourseDto.getEmployeeId() );
        employeeCourse.setCreated( employeeCourseDto.getCreated() );
        employeeCourse.setCreatedBy( employeeCourseDto.getCreatedBy() );
        employeeCourse.setUpdated( employeeCourseDto.getUpdated() );
        employeeCourse.setUpdatedBy( employeeCourseDto.getUpdatedBy() );

        return employeeCourse;
    }

    /**
     * Writes back the same six fields, so a DTO→entity→DTO round trip preserves each of them
     * exactly, including null values, since nothing is guarded.
     */
    @Override
    public EmployeeCourseDto employeeToEmployeeCourseDto(EmployeeCourse employeeCourse) {
        if ( employeeCourse == null ) {
            return null;
        }

        EmployeeCourseDto employeeCourseDto = new EmployeeCourseDto();

        employeeCourseDto.setCreated( employeeCourse.getCreated() );
        employeeCourseDto.setCreatedBy( employeeCourse.getCreatedBy() );
        employeeCourseDto.setUpdated( employeeCourse.getUpdated() );
        employeeCourseDto.setUpdatedBy( employeeCourse.getUpdatedBy() );
        employeeCourseDto.setCourseId( employeeCourse.getCourseId() );
        employeeCourseDto.setEmployeeId( employeeCourse.getEmployeeId() );

        return employeeCourseDto;
    }
}
