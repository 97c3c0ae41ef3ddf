/*
 * Offers one DELETE endpoint under /training/employee-course that removes a list of employees from
 * a single course. Role ids are fetched by the authenticated user's name. Role 1 or 2 lets the
 * employee ids and the course id go to EmployeeCourseService. Other roles get FORBIDDEN with the
 * invalid-permission code.
 */
package com.obsania.training.management.controller;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.obsania.common.enums.AuthenticationEnum;
import com.obsania.common.exceptions.SviException;
import com.obsania.common.models.ApiResponse;
import com.obsania.common.service.CheckRoleService;
import com.obsania.training.management.repository.EmployeeCourseRepository;
import com.obsania.training.management.service.EmployeeCourseService;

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
@RequestMapping("/training/employee-course")
public class EmployeeCourseController {

	@Autowired
	CheckRoleService checkRoleService;

	@Autowired
	EmployeeCourseService employeeCourseService;

	@Autowired
	EmployeeCourseRepository employeeCourseRepository;


	/**
	 * Both query parameters are required. employeeId may repeat to name several employees, and all
	 * of them are taken from the one courseId.
	 */
	@ApiOperation(value = "Delete employees from course")
	@DeleteMapping
	public ApiResponse<Object> deleteEmployeeFromCourse(
			@RequestParam(value = "employeeId") List<String> employeeId,
			@RequestParam(value = "courseId") String courseId) throws JsonParseException, JsonMappingException, SviException, IOException {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(1)
				|| roles.contains(2)) {
			employeeCourseService.deleteCourseEmployees(employeeId, courseId);
			// The reply is a bare OK whatever the service did, so nothing tells the caller how
			// many employees were removed.
			return new ApiResponse<>(HttpStatus.OK);
		}
		return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
	}
}
