/*
 * Offers one DELETE endpoint under /training/course-phase that removes course-phase records by
 * their numeric ids. The caller's role ids are looked up by the authenticated name. Role 1 or 2
 * sends the ids on to CoursePhaseService. Any other role gets FORBIDDEN with the
 * invalid-permission code.
 */
package com.obsania.training.management.controller;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.obsania.common.enums.AuthenticationEnum;
import com.obsania.common.exceptions.SviException;
import com.obsania.common.models.ApiResponse;
import com.obsania.common.service.CheckRoleService;
import com.obsania.training.management.repository.CoursePhaseRepository;
import com.obsania.training.management.service.CoursePhaseService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/training/course-phase")
public class CoursePhaseController {

	@Autowired
	CheckRoleService checkRoleService;

	@Autowired
	CoursePhaseService coursePhaseService;

	@Autowired
	CoursePhaseRepository coursePhaseRepository;


	/**
	 * The ids arrive as the required coursePhaseIds query parameter, which may carry several
	 * values.
	 */
	@ApiOperation(value = "Delete phases from course")
	@DeleteMapping
	public ApiResponse<Object> deletePhasesFromCourse(
			@RequestParam(value = "coursePhaseIds") List<Long> coursePhaseIds) throws JsonParseException, JsonMappingException, SviException, IOException {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(1)
				|| roles.contains(2)) {
			// The service call's outcome is not inspected. The reply is a bare OK, with no count
			// and no sign of whether any id matched.
			coursePhaseService.deletePhasesOfCourse(coursePhaseIds);
			return new ApiResponse<>(HttpStatus.OK);
		}
		return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
	}
}
