/*
 * Returns the full list of rating forms from RatingFormService at GET /training/rating-form.
 */
package com.obsania.training.management.controller;

import com.obsania.common.exceptions.SviException;
import com.obsania.common.models.ApiResponse;
import com.obsania.common.service.CheckRoleService;
import com.obsania.training.management.service.RatingFormService;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/training/rating-form")
public class RatingFormController {

	@Autowired
	RatingFormService ratingFormService;

	@Autowired
	CheckRoleService checkRoleService;

	@ApiOperation(value = "Get all ratingForms")
	@GetMapping
	public ApiResponse<Object> getAllRatingForms() throws SviException {
		// Unlike the other training controllers, no role lookup precedes this call, so the list
		// goes back with OK to any caller that reaches the handler.
		return new ApiResponse<>(ratingFormService.getAll(), HttpStatus.OK);
	}
}
