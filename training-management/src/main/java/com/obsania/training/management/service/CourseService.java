package com.obsania.training.management.service;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.obsania.common.dto.IdDto;
import com.obsania.common.dto.PageDto;
import com.obsania.common.exceptions.SviException;
import com.obsania.training.management.dto.CourseCreateDto;
import com.obsania.training.management.dto.CourseDetailDto;
import com.obsania.training.management.dto.CourseInfoDto;
import com.obsania.training.management.dto.CourseListingDto;
import com.obsania.training.management.dto.CourseUpdateDto;
import com.obsania.training.management.dto.ValidateCreateCourseDto;
import com.obsania.training.management.model.Course;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @description This is Course Service
 */
public interface CourseService {

    /**
     * @description Filter course by keyword
     * @param keyword
     * @param pageNumber : page number in this page request
     * @param pageSize : size of this page request
     * @param sortField : the property of an object to sort
     * @param sortDirection : "desc" or "asc"
     */
  PageDto<CourseListingDto> filterCourse(String keyword, int pageNumber, int pageSize, String sortField, String sortDirection) throws
      SviException, JsonParseException, JsonMappingException, IOException;

    /**
     * @description Delete course by id, delete cascade data related to course.
     * @param courseId
     * @return Long
     */
  Long deleteCourseByCourseId(String courseId, HttpServletRequest request);

    /**
     * @description This function is used to delete a list of course.
     * @param idDto contain a list of course id.
     * @return Long
     */
    Long deleteMultipleCourses(IdDto idDto, HttpServletRequest request) throws SviException;

    /**
     * @description This function is used to create course.
     * @param courseCreateDto.
     * @return Course that has been created
     */
    Course createCourse(CourseCreateDto courseCreateDto, HttpServletRequest request);

    /**
     * @description This function is for validating course info before creating.
     * @param courseCreateDto.
     * @return ValidateCreateCourseDto
     */
    ValidateCreateCourseDto validateCreateCourse(CourseCreateDto courseCreateDto);

    /**
     * @description This function is for validating course info before update.
     * @param courseUpdateDto.
     * @return ValidateCreateCourseDto
     */
    ValidateCreateCourseDto validateUpdateCourse(CourseUpdateDto courseUpdateDto);

    /**
     * @description This function is for validating multiple course when deleting.
     * @param idDto.
     * @return List<String>
     */
    List<String> validateDeleteMultipleCourses(IdDto idDto) throws SviException;

    /**
     * @description This function is for getting general information of course.
     * @param courseId
     * @return CourseInfoDto
     */
    CourseInfoDto getCourseInfo(String courseId);

    /**
     * @description This function is for editing general information of course.
     * @param courseUpdateDto
     * @return Course
     */
    Course updateCourse(CourseUpdateDto courseUpdateDto, HttpServletRequest request);

    /**
     * @description check whether a training code version is used in a course
     * @param trainingCodeId
     * @param version
     * @return boolean
     */
    boolean isTrainingCodeUsingInCourse(String trainingCodeId, int version) throws
        SviException;

    /**
     * @description This function is for getting detail information of course.
     * @param courseId
     * @return CourseDetailDto
     */
    CourseDetailDto getCourseDetail(String courseId);

    /**
     * @description get all course id
     * @return List<String>
     */
    List<String> getAllCourseIds();

    /**
     * @description filter list course id
     * @param keyword
     * @return List<String>
     */
    List<String> filterCourseId(String keyword);
}
