/*
 * Declares the TheoryRating conversions that TheoryRatingMapperImpl carries out; componentModel
 * spring makes that implementation injectable as a Spring bean.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.TheoryRatingSubmitDto;
import com.obsania.training.management.model.TheoryRating;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface TheoryRatingMapper {
    TheoryRatingSubmitDto theoryRatingToTheoryRatingSubmitDto(TheoryRating theoryRating);
    TheoryRating theoryRatingSubmitDtoToTheoryRating(TheoryRatingSubmitDto theoryRatingSubmitDto);

}
