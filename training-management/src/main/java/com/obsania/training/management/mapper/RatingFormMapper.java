/*
 * Declares the two conversions between RatingForm and RatingFormDto for MapStruct, exposed as a
 * Spring bean.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.RatingFormDto;
import com.obsania.training.management.model.RatingForm;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface RatingFormMapper {
    RatingForm ratingFormDtoToRatingForm(RatingFormDto ratingFormDto);

    RatingFormDto ratingFormToRatingFormDto(RatingForm ratingForm);
}
