/*
 * Declares the two-way conversion between AttitudeRatingSubmitDto and the AttitudeRating entity.
 * Because componentModel is "spring", MapStruct provides the implementation as an injectable
 * Spring bean.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.AttitudeRatingSubmitDto;
import com.obsania.training.management.model.AttitudeRating;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface AttitudeRatingMapper {

    AttitudeRating attitudeRatingSubmitDtoToAttitudeRating(AttitudeRatingSubmitDto attitudeRatingSubmitDto);
    AttitudeRatingSubmitDto attitudeRatingToAttitudeRatingSubmitDto(AttitudeRating attitudeRating);
}
