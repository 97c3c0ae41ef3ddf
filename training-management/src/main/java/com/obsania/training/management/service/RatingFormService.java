package com.obsania.training.management.service;

import com.obsania.training.management.dto.RatingFormDto;

import java.util.List;

/**
 * @description This is Rating Form Service
 */
public interface RatingFormService {
    /**
     * This function is used to get the list of rating forms
     * @return List<RatingFormDto> is a list of RatingFormDto
     */
    List<RatingFormDto> getAll();
}
