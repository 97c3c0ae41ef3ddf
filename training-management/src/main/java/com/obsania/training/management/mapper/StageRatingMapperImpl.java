/*
 * Converts between the StageRating entity and its two transfer objects by plain getter-to-setter
 * copies, with no lookups, defaults or validation. The two submit methods move the same fourteen
 * fields in opposite directions, so a submit DTO turned into an entity and back keeps every one of
 * them. The phase conversion goes only from entity to DTO and sets ten of those fields, leaving
 * out created, createdBy, updated and updatedBy. Each method returns null for a null argument, so
 * a caller that may pass null must be ready to receive null.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.StageRatingPhaseDto;
import com.obsania.training.management.dto.StageRatingSubmitDto;
import com.obsania.training.management.model.StageRating;

import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean, so code that injects a StageRatingMapper receives this instance; it
 * holds no fields, so one instance can serve every caller at once.
 */
@Component
public class StageRatingMapperImpl implements StageRatingMapper {

    @Override
    public StageRating stageRatingSubmitDtoToStageRating(StageRatingSubmitDto stageRatingSubmitDto) {
        // A null DTO gives null rather than an entity with every field unset.
        if ( stageRatingSubmitDto == null ) {
            return null;
        }

        StageRating stageRating = new StageRating();

        // The identifier is taken from the DTO as well, so a DTO that carries a stageRatingId maps
        // to an entity with that same id, and one without an id maps to an entity without one.
        stageRating.setStageRatingId( stageRatingSubmitDto.getStageRatingId() );
        stageRating.setCoursePhaseId( stageRatingSubmitDto.getCoursePhaseId() );
        stageRating.setEmployeeCourseId( stageRatingSubmitDto.getEmployeeCourseId() );
        stageRating.setStageId( stageRatingSubmitDto.getStageId() );
        stageRating.setProductId( stageRatingSubmitDto.getProductId() );
        stageRating.setXxHSL( stageRatingSubmitDto.getXxHSL() );
        stageRating.setNumberOfEmployee( stageRatingSubmitDto.getNumberOfEmployee() );
        stageRating.setFirst( stageRatingSubmitDto.getFirst() );
        stageRating.setSecond( stageRatingSubmitDto.getSecond() );
        stageRating.setNote( stageRatingSubmitDto.getNote() );
        // Audit values come from the DTO as given; nothing here stamps the current time or user.
        stageRating.setCreated( stageRatingSubmitDto.getCreated() );
        stageRating.setCreatedBy( stageRatingSubmitDto.getCreatedBy() );
        stageRating.setUpdated( stageRatingSubmitDto.getUpdated() );
        stageRating.setUpdatedBy( stageRatingSubmitDto.getUpdatedBy() );

        return stageRating;
    }

    @Override
    public StageRatingSubmitDto stageRatingToStageRatingSubmitDto(StageRating stageRating) {
        if ( stageRating == null ) {
            return null;
        }

        StageRatingSubmitDto stageRatingSubmitDto = new StageRatingSubmitDto();

        // These are the same fourteen fields as the reverse method, only listed in another order,
        // and the order of the setters has no effect on the result.
        stageRatingSubmitDto.setCreated( stageRating.getCreated() );
        stageRatingSubmitDto.setCreatedBy( stageRating.getCreatedBy() );
        stageRatingSubmitDto.setUpdated( stageRating.getUpdated() );
        stageRatingSubmitDto.setUpdatedBy( stageRating.getUpdatedBy() );
        stageRatingSubmitDto.setStageRatingId( stageRating.getStageRatingId() );
        stageRatingSubmitDto.setCoursePhaseId( stageRating.getCoursePhaseId() );
        stageRatingSubmitDto.setEmployeeCourseId( stageRating.getEmployeeCourseId() );
        stageRatingSubmitDto.setStageId( stageRating.getStageId() );
        stageRatingSubmitDto.setProductId( stageRating.getProductId() );
        stageRatingSubmitDto.setXxHSL( stageRating.getXxHSL() );
        stageRatingSubmitDto.setNumberOfEmployee( stageRating.getNumberOfEmployee() );
        stageRatingSubmitDto.setFirst( stageRating.getFirst() );
        stageRatingSubmitDto.setSecond( stageRating.getSecond() );
        stageRatingSubmitDto.setNote( stageRating.getNote() );

        return stageRatingSubmitDto;
    }

    @Override
    public StageRatingPhaseDto stageRatingToStageRatingPhaseDto(StageRating stageRating) {
        if ( stageRating == null ) {
            return null;
        }

        StageRatingPhaseDto stageRatingPhaseDto = new StageRatingPhaseDto();

        stageRatingPhaseDto.setCoursePhaseId( stageRating.getCoursePhaseId() );
        stageRatingPhaseDto.setEmployeeCourseId( stageRating.getEmployeeCourseId() );
        stageRatingPhaseDto.setStageRatingId( stageRating.getStageRatingId() );
        stageRatingPhaseDto.setProductId( stageRating.getProductId() );
        stageRatingPhaseDto.setStageId( stageRating.getStageId() );
        stageRatingPhaseDto.setXxHSL( stageRating.getXxHSL() );
        stageRatingPhaseDto.setNumberOfEmployee( stageRating.getNumberOfEmployee() );
        stageRatingPhaseDto.setFirst( stageRating.getFirst() );
        stageRatingPhaseDto.setSecond( stageRating.getSecond() );
        stageRatingPhaseDto.setNote( stageRating.getNote() );

        return stageRatingPhaseDto;
    }
}
