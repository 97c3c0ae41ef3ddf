/*
 * Returns every stored rating form converted to its DTO through the injected mapper, with no
 * filtering or paging.
 */
package com.obsania.training.management.service.impl;

import com.obsania.training.management.dto.RatingFormDto;
import com.obsania.training.management.mapper.RatingFormMapper;
import com.obsania.training.management.model.RatingForm;
import com.obsania.training.management.repository.RatingFormRepository;
import com.obsania.training.management.service.RatingFormService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description This is Rating Form Service Implementation
 */
@Service
public class RatingFormServiceImpl implements RatingFormService {
    private static final Logger log = LoggerFactory.getLogger(RatingFormServiceImpl.class);
    @Autowired
    private RatingFormRepository ratingFormRepository;
    @Autowired
    private RatingFormMapper ratingFormMapper;

    @Override
    public List<RatingFormDto> getAll() {
        // Mapping all rating form
        List<RatingFormDto> ratingFormDtos = new ArrayList<>();
        // Results go into a new list, one DTO per form, in the order findAll returns them. With no
        // stored forms the method returns an empty list rather than null.
        List<RatingForm> ratingForms = ratingFormRepository.findAll();
        for (RatingForm ratingForm : ratingForms) {
            // Each entity is converted separately, so a DTO holds only the fields that
            // ratingFormToRatingFormDto copies over.
            RatingFormDto ratingFormDto = ratingFormMapper.ratingFormToRatingFormDto(ratingForm);
            ratingFormDtos.add(ratingFormDto);
        }
        return ratingFormDtos;
    }
}
