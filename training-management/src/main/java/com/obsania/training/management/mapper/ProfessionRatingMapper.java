/*
 * Declares both directions between ProfessionRating and its submit DTO; @Mapper with the spring
 * component model exposes the implementation as an injectable bean.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.ProfessionRatingSubmitDto;
import com.obsania.training.management.model.ProfessionRating;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface ProfessionRatingMapper {

    ProfessionRatingSubmitDto professionRatingToProfessionRatingSubmitDto(ProfessionRating professionRating);

    ProfessionRating professionRatingSubmitDtoToProfessionRating(ProfessionRatingSubmitDto professionRatingSubmitDto);
}
