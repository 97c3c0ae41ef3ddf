/*
 * Copies the same nine fields in both directions between the TrainingCode entity and
 * TrainingCodeDto, one getter to one setter, and returns null for a null argument. Nothing is
 * computed or checked, so the version number, the identifiers and the audit values end up exactly
 * as the source held them.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.TrainingCodeDto;
import com.obsania.training.management.model.TrainingCode;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so it is supplied wherever a TrainingCodeMapper is injected.
 */
@Component
public class TrainingCodeMapperImpl implements TrainingCodeMapper {

    @Override
    public TrainingCodeDto trainingCodeToTrainingCodeDto(TrainingCode trainingCode) {
        if ( trainingCode == null ) {
            return null;
        }

        TrainingCodeDto trainingCodeDto = new TrainingCodeDto();

        trainingCodeDto.setCreated( trainingCode.getCreated() );
        trainingCodeDto.setCreatedBy( trainingCode.getCreatedBy() );
        trainingCodeDto.setUpdated( trainingCode.getUpdated() );
        trainingCodeDto.setUpdatedBy( trainingCode.getUpdatedBy() );
        trainingCodeDto.setTrainingCodeId( trainingCode.getTrainingCodeId() );
        trainingCodeDto.setVersion( trainingCode.getVersion() );
        trainingCodeDto.setInformation( trainingCode.getInformation() );
        trainingCodeDto.setDepartmentId( trainingCode.getDepartmentId() );
        trainingCodeDto.setObjectId( trainingCode.getObjectId() );

        return trainingCodeDto;
    }

    @Override
    public TrainingCode trainingCodeDtoToTrainingCode(TrainingCodeDto trainingCodeDto) {
        if ( trainingCodeDto == null ) {
            return null;
        }

        TrainingCode trainingCode = new TrainingCode();

        // The id and the version are copied together, and neither is generated here, so a DTO with
        // no id yields an entity with no id.
        trainingCode.setTrainingCodeId( trainingCodeDto.getTrainingCodeId() );
        trainingCode.setVersion( trainingCodeDto.getVersion() );
        trainingCode.setInformation( trainingCodeDto.getInformation() );
        trainingCode.setDepartmentId( trainingCodeDto.getDepartmentId() );
        trainingCode.setObjectId( trainingCodeDto.getObjectId() );
        trainingCode.setCreated( trainingCodeDto.getCreated() );
        trainingCode.setCreatedBy( trainingCodeDto.getCreatedBy() );
        trainingCode.setUpdated( trainingCodeDto.getUpdated() );
        trainingCode.setUpdatedBy( trainingCodeDto.getUpdatedBy() );

        return trainingCode;
    }
}
