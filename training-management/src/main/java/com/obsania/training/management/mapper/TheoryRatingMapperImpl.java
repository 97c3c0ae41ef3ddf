/*
 * Implements TheoryRatingMapper by copying fields one to one between the TheoryRating entity and
 * TheoryRatingSubmitDto. Both directions carry the same nine fields: the id, course phase,
 * employee course, score, note and the four audit fields, so a round trip keeps all of them. A
 * null argument returns null, and values pass through without checks, so whatever score the source
 * holds reaches the target unchanged.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.TheoryRatingSubmitDto;
import com.obsania.training.management.model.TheoryRating;

import org.springframework.stereotype.Component;

/**
 * Spring bean that is supplied wherever TheoryRatingMapper is injected; it keeps no fields, so a
 * single instance serves all callers.
 */
@Component
public class TheoryRatingMapperImpl implements TheoryRatingMapper {

    @Override
    public TheoryRatingSubmitDto theoryRatingToTheoryRatingSubmitDto(TheoryRating theoryRating) {
        if ( theoryRating == null ) {
            return null;
        }

        TheoryRatingSubmitDto theoryRatingSubmitDto = new TheoryRatingSubmitDto();

        theoryRatingSubmitDto.setCreated( theoryRating.getCreated() );
        theoryRatingSubmitDto.setCreatedBy( theoryRating.getCreatedBy() );
        theoryRatingSubmitDto.setUpdated( theoryRating.getUpdated() );
        theoryRatingSubmitDto.setUpdatedBy( theoryRating.getUpdatedBy() );
        theoryRatingSubmitDto.setTheoryRatingId( theoryRating.getTheoryRatingId() );
        theoryRatingSubmitDto.setCoursePhaseId( theoryRating.getCoursePhaseId() );
        theoryRatingSubmitDto.setEmployeeCourseId( theoryRating.getEmployeeCourseId() );
        theoryRatingSubmitDto.setScore( theoryRating.getScore() );
        theoryRatingSubmitDto.setNote( theoryRating.getNote() );

        return theoryRatingSubmitDto;
    }

    @Override
    public TheoryRating theoryRatingSubmitDtoToTheoryRating(TheoryRatingSubmitDto theoryRatingSubmitDto) {
        if ( theoryRatingSubmitDto == null ) {
            return null;
        }

        TheoryRating theoryRating = new TheoryRating();

        theoryRating.setTheoryRatingId( theoryRatingSubmitDto.getTheoryRatingId() );
        theoryRating.setCoursePhaseId( theoryRatingSubmitDto.getCoursePhaseId() );
        theoryRating.setEmployeeCourseId( theoryRatingSubmitDto.getEmployeeCourseId() );
        theoryRating.setScore( theoryRatingSubmitDto.getScore() );
        theoryRating.setNote( theoryRatingSubmitDto.getNote() );
        // Audit values are read from the DTO and are not filled with the current time or user
        // here.
        theoryRating.setCreated( theoryRatingSubmitDto.getCreated() );
        theoryRating.setCreatedBy( theoryRatingSubmitDto.getCreatedBy() );
        theoryRating.setUpdated( theoryRatingSubmitDto.getUpdated() );
        theoryRating.setUpdatedBy( theoryRatingSubmitDto.getUpdatedBy() );

        return theoryRating;
    }
}
