/*
 * Declares three StageRating conversions for MapStruct as a Spring bean: submit DTO to entity,
 * entity back to submit DTO, and entity to the phase DTO, which has no reverse here.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.StageRatingPhaseDto;
import com.obsania.training.management.dto.StageRatingSubmitDto;
import com.obsania.training.management.model.StageRating;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface StageRatingMapper {

    StageRating stageRatingSubmitDtoToStageRating(StageRatingSubmitDto stageRatingSubmitDto);

    StageRatingSubmitDto stageRatingToStageRatingSubmitDto(StageRating stageRating);

    StageRatingPhaseDto stageRatingToStageRatingPhaseDto(StageRating stageRating);
}
