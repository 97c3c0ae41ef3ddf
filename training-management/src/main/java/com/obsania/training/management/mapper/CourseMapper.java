/*
 * Declares conversions between the Course entity and four course DTO shapes (plain, create, info
 * and update), each in both directions. It also declares a direct pair between the info and detail
 * DTOs that bypasses the entity. CourseMapperImpl decides which fields each direction carries.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.CourseCreateDto;
import com.obsania.training.management.dto.CourseDetailDto;
import com.obsania.training.management.dto.CourseDto;
import com.obsania.training.management.dto.CourseInfoDto;
import com.obsania.training.management.dto.CourseUpdateDto;
import com.obsania.training.management.model.Course;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface CourseMapper {
    Course courseDtoToCourse(CourseDto courseDto);

    CourseDto courseToCourseDto(Course course);

    CourseCreateDto courseToCourseCreateDto(Course course);

    Course courseCreateDtoToCourse(CourseCreateDto courseCreateDto);

    CourseInfoDto courseToCourseInfoDto(Course course);

    Course courseInfoDtoToCourse(CourseInfoDto courseInfoDto);

    CourseUpdateDto courseToCourseUpdateDto(Course course);

    Course courseUpdateDtoToCourse(CourseUpdateDto courseUpdateDto);

    CourseDetailDto courseInfoDtoToCourseDetailDto(CourseInfoDto courseInfoDto);

    CourseInfoDto courseDetailDtoToCourseInfoDto(CourseDetailDto courseDetailDto);
}
