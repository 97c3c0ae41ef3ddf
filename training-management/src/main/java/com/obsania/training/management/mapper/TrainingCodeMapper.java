/*
 * Declares both directions of the TrainingCode conversion, which TrainingCodeMapperImpl provides
 * as a Spring bean.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.TrainingCodeDto;
import com.obsania.training.management.model.TrainingCode;

import org.mapstruct.Mapper;

@Mapper(componentModel = "spring")
public interface TrainingCodeMapper {
    TrainingCodeDto trainingCodeToTrainingCodeDto(TrainingCode trainingCode);
    TrainingCode trainingCodeDtoToTrainingCode(TrainingCodeDto trainingCodeDto);
}
