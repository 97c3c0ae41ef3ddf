/*
 * Copies ten fields between ProfessionRating and ProfessionRatingSubmitDto in both directions: the
 * rating id, course phase id, employee course id, rating item id, final score, note and the four
 * audit fields. No field is null-guarded, so nulls pass straight through. Null input gives null
 * output, and each call builds a new object.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.ProfessionRatingSubmitDto;
import com.obsania.training.management.model.ProfessionRating;

import org.springframework.stereotype.Component;

@Component
public class ProfessionRatingMapperImpl implements ProfessionRatingMapper {

    /**
     * Includes professionRatingId, so the DTO identifies the same rating row as the entity it came
     * from.
     */
    @Override
    public ProfessionRatingSubmitDto professionRatingToProfessionRatingSubmitDto(ProfessionRating professionRating) {
        if ( professionRating == null ) {
            return null;
        }

        ProfessionRatingSubmitDto professionRatingSubmitDto = new ProfessionRatingSubmitDto();

        professionRatingSubmitDto.setCreated( professionRating.getCreated() );
        professionRatingSubmitDto.setCreatedBy( professionRating.getCreatedBy() );
        professionRatingSubmitDto.setUpdated( professionRating.getUpdated() );
        professionRatingSubmitDto.setUpdatedBy( professionRating.getUpdatedBy() );
        professionRatingSubmitDto.setProfessionRatingId( professionRating.getProfessionRatingId() );
        professionRatingSubmitDto.setCoursePhaseId( professionRating.getCoursePhaseId() );
        professionRatingSubmitDto.setEmployeeCourseId( professionRating.getEmployeeCourseId() );
        professionRatingSubmitDto.setRatingItemId( professionRating.getRatingItemId() );
        // The score is copied as is, with no rounding, range check or recalculation in either
        // direction.
        professionRatingSubmitDto.setFinalScore( professionRating.getFinalScore() );
        professionRatingSubmitDto.setNote( professionRating.getNote() );

        return professionRatingSubmitDto;
    }

    /**
     * The entity receives the DTO's professionRatingId unchanged. An id present on a submitted DTO
     * stays on the entity, and an absent one stays absent, so the caller decides which record the
     * entity refers to.
     */
    @Override
    public ProfessionRating professionRatingSubmitDtoToProfessionRating(ProfessionRatingSubmitDto professionRatingSubmitDto) {
        if ( professionRatingSubmitDto == null ) {
            return null;
        }

        ProfessionRating professionRating = new ProfessionRating();

        professionRating.setProfessionRatingId( professionRatingSubmitDto.getProfessionRatingId() );
        professionRating.setCoursePhaseId( professionRatingSubmitDto.getCoursePhaseId() );
        professionRating.setEmployeeCourseId( professionRatingSubmitDto.getEmployeeCourseId() );
        professionRating.setRatingItemId( professionRatingSubmitDto.getRatingItemId() );
        professionRating.setFinalScore( professionRatingSubmitDto.getFinalScore() );
        professionRating.setNote( professionRatingSubmitDto.getNote() );
        professionRating.setCreated( professionRatingSubmitDto.getCreated() );
        professionRating.setCreatedBy( professionRatingSubmitDto.getCreatedBy() );
        professionRating.setUpdated( professionRatingSubmitDto.getUpdated() );
        professionRating.setUpdatedBy( professionRatingSubmitDto.getUpdatedBy() );

        return professionRating;
    }
}
