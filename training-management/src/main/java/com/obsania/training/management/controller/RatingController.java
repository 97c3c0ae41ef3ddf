/*
 * Serves course ratings under /training/rating. Callers can read a course's rating summary, submit
 * a rating, or read one staff member's rating in a course. Reads accept role 3 or 4, and
 * submission accepts only role 4; role ids are looked up by the authenticated name. Course
 * existence is checked through CourseService.getCourseInfo, where null means an unknown course.
 * Submission also runs RatingService validation and stores the rating only when no staff or stage
 * ids were rejected.
 */
package com.obsania.training.management.controller;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.obsania.common.enums.AuthenticationEnum;
import com.obsania.common.enums.CourseEnum;
import com.obsania.common.exceptions.SviException;
import com.obsania.common.models.ApiResponse;
import com.obsania.common.service.CheckRoleService;
import com.obsania.training.management.dto.CourseInfoDto;
import com.obsania.training.management.dto.RatingSubmitDto;
import com.obsania.training.management.dto.ValidateRatingDto;
import com.obsania.training.management.service.CourseService;
import com.obsania.training.management.service.RatingService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/training/rating")
public class RatingController {

	@Autowired
	CheckRoleService checkRoleService;

	@Autowired
	RatingService ratingService;

	@Autowired
	CourseService courseService;

	@ApiOperation(value = "Get course rating")
	@GetMapping("/{courseId}")
	public ApiResponse<Object> getRatingOfCourse(@PathVariable(value = "courseId") String courseId)
			throws JsonParseException, JsonMappingException, SviException, IOException {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(3) || roles.contains(4)) {
			CourseInfoDto course = courseService.getCourseInfo(courseId);
			// On this read route an unknown course gives NO_CONTENT, whereas the submit route
			// answers BAD_REQUEST for the same case.
			if (Objects.isNull(course)) return new ApiResponse<>(CourseEnum.INVALID_COURSE.getCode(), HttpStatus.NO_CONTENT);
			return new ApiResponse<>(ratingService.getRatingInfoOfCourse(courseId), HttpStatus.OK);
		} else {
			return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
		}
	}

	@ApiOperation(value = "Submit Rating")
	@PostMapping
	public ApiResponse<Object> submitRating(HttpServletRequest request, @RequestBody RatingSubmitDto ratingSubmitDto) {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(4)) {
			CourseInfoDto course = courseService.getCourseInfo(ratingSubmitDto.getCourseId());
			if (Objects.isNull(course)) return new ApiResponse<>(CourseEnum.INVALID_COURSE.getCode(), HttpStatus.BAD_REQUEST);
			// Validation returns rejected staff ids and stage ids separately, and the submit
			// proceeds only when both lists are empty. For example, one bad stage id makes the
			// whole validation DTO come back with BAD_REQUEST, and nothing is stored.
			ValidateRatingDto validate = ratingService.validateSubmitRating(ratingSubmitDto);
			if (validate.getStaffIds().isEmpty() && validate.getStageIds().isEmpty())
				return new ApiResponse<>(ratingService.submitRating(ratingSubmitDto, request), HttpStatus.OK);
			else
				return new ApiResponse<>(validate, HttpStatus.BAD_REQUEST);
		} else {
			return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
		}
	}
	
	/**
	 * Because Spring prefers the literal /staff-rating path over /{courseId}, a GET to that path
	 * always lands here.
	 */
	@ApiOperation(value = "Get rating of a staff")
	@GetMapping("/staff-rating")
	public ApiResponse<Object> getRatingOfStaff(
			@RequestParam(value = "courseId") String courseId,
			@RequestParam(value = "staffId") String staffId)
			throws JsonParseException, JsonMappingException, SviException, IOException {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(3) || roles.contains(4)) {
			// No course existence check is made here. Note that the service takes staffId before
			// courseId.
			return new ApiResponse<>(ratingService.getRatingOfStaff(staffId, courseId), HttpStatus.OK);
		} else {
			return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
		}
	}
	
}
