/*
 * REST endpoints under /training/course filter, read, create, update and delete courses. Each
 * handler first looks up the caller's role ids by the authenticated name. It then either delegates
 * to CourseService or answers FORBIDDEN with the invalid-permission code. Reads accept role 1 or
 * 2, while create, update and delete require role 2. Writes and bulk delete run a service
 * validation first and change data only when it reports nothing. Single-course handlers ask
 * CourseRepository whether the id exists before calling the service.
 */
package com.obsania.training.management.controller;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.obsania.common.dto.IdDto;
import com.obsania.common.enums.AuthenticationEnum;
import com.obsania.common.enums.CourseEnum;
import com.obsania.common.exceptions.SviException;
import com.obsania.common.models.ApiResponse;
import com.obsania.common.service.CheckRoleService;
import com.obsania.common.utils.Contants;
import com.obsania.training.management.dto.CourseCreateDto;
import com.obsania.training.management.dto.CourseUpdateDto;
import com.obsania.training.management.dto.ValidateCreateCourseDto;
import com.obsania.training.management.model.Course;
import com.obsania.training.management.repository.CourseRepository;
import com.obsania.training.management.service.CourseService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/training/course")
public class CourseController {

	@Autowired
	CourseService courseService;

	@Autowired
	CheckRoleService checkRoleService;

	/**
	 * Used only for the existence lookups in the single-course delete and get handlers.
	 */
	@Autowired
	CourseRepository courseRepository;

	@ApiOperation(value = "Filter Course")
	@GetMapping("/find-course")
	public ApiResponse<Object> filterCourses(
			@RequestParam(value = "filter") final String filter,
			@RequestParam(value = "page", required = false, defaultValue = "0") int page,
			@RequestParam(value = "size", required = false, defaultValue = "10") int size,
			@RequestParam(value = "sortBy", required = false, defaultValue = "updated") String sortBy,
			@RequestParam(value = "sortOrder", required = false, defaultValue = "DESC") String sortOrder,
			HttpServletRequest request) throws JsonParseException, JsonMappingException, SviException, IOException {
		// Every handler in this controller opens with this same role lookup by the security
		// context's authentication name.
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(1)
				|| roles.contains(2)) {
			// The paging and sorting defaults (page 0, size 10, sort by updated, DESC) pass
			// through unchanged, and the filter string is interpreted by the service.
			return new ApiResponse<>(courseService.filterCourse(filter, page, size, sortBy, sortOrder), HttpStatus.OK);
		}
		return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
	}

	@ApiOperation(value = "Delete Course By CourseId")
	@DeleteMapping("/{courseId}")
	public ApiResponse<Object> deleteCourseByCourseId(HttpServletRequest request,
			@PathVariable(name = "courseId") String courseId) throws SviException {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(2)) {
			// An unknown id is caught here, so it yields NO_CONTENT with the invalid-course code
			// and never reaches the service.
			Course course = courseRepository.findByCourseId(courseId);
			if (Objects.isNull(course)) return new ApiResponse<>(
					CourseEnum.INVALID_COURSE.getCode(), HttpStatus.NO_CONTENT);
			// The service returns a number. If it equals TRAINING_CODE_IS_USING, the reply is
			// BAD_REQUEST with the IS_USING_COURSE code. Any other value becomes the OK payload.
			Long number = courseService.deleteCourseByCourseId(course.getCourseId(), request);
			if (number == Contants.TRAINING_CODE_IS_USING)
				return new ApiResponse<>(CourseEnum.IS_USING_COURSE.getCode(), HttpStatus.BAD_REQUEST);
			else {
				return new ApiResponse<>(number, HttpStatus.OK);
			}
		} else {
			return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
		}
	}

	@ApiOperation(value = "Delete multiple courses by CourseId")
	@PostMapping("/multiple-delete")
	public ApiResponse<Object> deleteMultipleCoursesById(HttpServletRequest request,
			@RequestBody IdDto idDto) throws SviException {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(2)) {
			// The whole id list is validated before anything is deleted. A null or empty result
			// means the delete proceeds. Otherwise the returned codes go back with BAD_REQUEST and
			// deleteMultipleCourses is not called.
			List<String> codes = courseService.validateDeleteMultipleCourses(idDto);
			if (codes == null || codes.isEmpty())
				return new ApiResponse<>(courseService.deleteMultipleCourses(idDto, request), HttpStatus.OK);
			else
				return new ApiResponse<>(codes, HttpStatus.BAD_REQUEST);
		} else {
			return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
		}
	}

	@ApiOperation(value = "Create Course")
	@PostMapping
	public ApiResponse<Object> createCourse(HttpServletRequest request,
			@RequestBody CourseCreateDto courseCreateDto) throws SviException {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(2)) {
			// validateCreateCourse reports problems in six separate fields, and the course is
			// created only when all six are empty. For example, one rejected staff entry leaves
			// getStaffs non-empty, so the whole validation DTO comes back with BAD_REQUEST. A
			// check added to that DTO needs a matching isEmpty test here and in updateCourse.
			ValidateCreateCourseDto validate = courseService.validateCreateCourse(courseCreateDto);
			if (validate.getCourseId().isEmpty() && validate.getDepartmentId().isEmpty()
					&& validate.getPhaseId().isEmpty() && validate.getStaffs().isEmpty()
					&& validate.getRatingForms().isEmpty() && validate.getObjectId().isEmpty())
				return new ApiResponse<>(courseService.createCourse(courseCreateDto, request), HttpStatus.OK);
			else
				return new ApiResponse<>(validate, HttpStatus.BAD_REQUEST);
		} else {
			return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
		}
	}

	@ApiOperation(value = "Update Course")
	@PutMapping
	public ApiResponse<Object> updateCourse(HttpServletRequest request, @RequestBody CourseUpdateDto courseUpdateDto)
			throws SviException {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(2)) {
			// Update reuses the create-validation DTO type and the same six-way emptiness test
			// before applying changes.
			ValidateCreateCourseDto validate = courseService.validateUpdateCourse(courseUpdateDto);
			if (validate.getCourseId().isEmpty() && validate.getDepartmentId().isEmpty()
					&& validate.getPhaseId().isEmpty() && validate.getStaffs().isEmpty()
					&& validate.getRatingForms().isEmpty() && validate.getObjectId().isEmpty())
				return new ApiResponse<>(courseService.updateCourse(courseUpdateDto, request), HttpStatus.OK);
			else
				return new ApiResponse<>(validate, HttpStatus.BAD_REQUEST);
		} else {
			return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
		}
	}

	@ApiOperation(value = "Get Course By CourseId")
	@GetMapping("/{courseId}")
	public ApiResponse<Object> getInfoByCourseId(@PathVariable(name = "courseId") String courseId) throws SviException {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(1)
				|| roles.contains(2)) {
			// The found course's own id, not the raw path value, is then passed to getCourseInfo.
			Course course = courseRepository.findByCourseId(courseId);
			if (Objects.isNull(course)) return new ApiResponse<>(
					CourseEnum.INVALID_COURSE.getCode(), HttpStatus.NO_CONTENT);
			else
				return new ApiResponse<>(courseService.getCourseInfo(course.getCourseId()), HttpStatus.OK);
		} else {
			return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
		}
	}

	@ApiOperation(value = "Get all course ids")
	@GetMapping("/get-all-id")
	public ApiResponse<Object> getCourseIds() {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(1)
				|| roles.contains(2)) {
			return new ApiResponse<>(courseService.getAllCourseIds(), HttpStatus.OK);
		}
		return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
	}

	/**
	 * Unlike getInfoByCourseId, no existence check is made here, so whatever filterCourseId
	 * returns is sent with OK.
	 */
	@ApiOperation(value = "Get Course By CourseId")
	@GetMapping("/filter-id")
	public ApiResponse<Object> filterByCourseId(@RequestParam(name = "courseId") String courseId) throws SviException {
		List<Integer> roles = checkRoleService.getRoleOfUser(SecurityContextHolder.getContext().getAuthentication().getName());
		if (roles.contains(1)
				|| roles.contains(2)) {
			return new ApiResponse<>(courseService.filterCourseId(courseId), HttpStatus.OK);
		} else {
			return new ApiResponse<>(AuthenticationEnum.INVALID_PERMISSION.getCode(), HttpStatus.FORBIDDEN);
		}
	}

}
