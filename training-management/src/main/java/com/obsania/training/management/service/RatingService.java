package com.obsania.training.management.service;

import com.obsania.common.exceptions.SviException;
import com.obsania.training.management.dto.CourseRatingInfoDto;
import com.obsania.training.management.dto.RatingDto;
import com.obsania.training.management.dto.RatingSubmitDto;
import com.obsania.training.management.dto.ValidateRatingDto;

import javax.servlet.http.HttpServletRequest;

/**
 * @description This is Rating Service
 */
public interface RatingService {

    /**
     * get rating of an course
     * @param courseId
     * @return RatingDto
     */
    RatingDto getRatingOfCourse(String courseId) throws
        SviException;

    /**
     * submit rating
     * @param ratingSubmitDto
     * @return RatingDto
     */
    RatingDto submitRating(RatingSubmitDto ratingSubmitDto, HttpServletRequest request);

    /**
     * get rating of an employee
     * @param staffId , courseId
     * @return RatingDto
     */
    RatingDto getRatingOfStaff(String staffId, String courseId);

    /**
     * get all rating info of an course
     * @param courseId
     * @return CourseRatingInfoDto
     */
    CourseRatingInfoDto getRatingInfoOfCourse(String courseId);

    /**
     * This function is for validating rating when submitting.
     * @param ratingSubmitDto
     * @return ValidateRatingDto
     */
    ValidateRatingDto validateSubmitRating(RatingSubmitDto ratingSubmitDto);
}
