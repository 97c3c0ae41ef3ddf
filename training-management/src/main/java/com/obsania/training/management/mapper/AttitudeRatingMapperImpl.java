/*
 * Converts between AttitudeRatingSubmitDto and the AttitudeRating entity by copying the same ten
 * properties in each direction: the rating, employee-course and rating-item ids, prd, pd, note and
 * the created/updated audit fields. Each method returns null for a null argument. Otherwise it
 * fills a newly constructed target from the source's getters, so no target object is ever reused.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.AttitudeRatingSubmitDto;
import com.obsania.training.management.model.AttitudeRating;

import org.springframework.stereotype.Component;

@Component
public class AttitudeRatingMapperImpl implements AttitudeRatingMapper {

    /**
     * Every audit value comes from the DTO as given. Whatever the submitter puts in created,
     * createdBy, updated and updatedBy reaches the entity unchanged, because nothing here stamps
     * those fields.
     */
    @Override
    public AttitudeRating attitudeRatingSubmitDtoToAttitudeRating(AttitudeRatingSubmitDto attitudeRatingSubmitDto) {
        if ( attitudeRatingSubmitDto == null ) {
            return null;
        }

        AttitudeRating attitudeRating = new AttitudeRating();

        attitudeRating.setAttitudeRatingId( attitudeRatingSubmitDto.getAttitudeRatingId() );
        attitudeRating.setEmployeeCourseId( attitudeRatingSubmitDto.getEmployeeCourseId() );
        attitudeRating.setRatingItemId( attitudeRatingSubmitDto.getRatingItemId() );
        attitudeRating.setPrd( attitudeRatingSubmitDto.getPrd() );
        attitudeRating.setPd( attitudeRatingSubmitDto.getPd() );
        attitudeRating.setNote( attitudeRatingSubmitDto.getNote() );
        attitudeRating.setCreated( attitudeRatingSubmitDto.getCreated() );
        attitudeRating.setCreatedBy( attitudeRatingSubmitDto.getCreatedBy() );
        attitudeRating.setUpdated( attitudeRatingSubmitDto.getUpdated() );
        attitudeRating.setUpdatedBy( attitudeRatingSubmitDto.getUpdatedBy() );

        return attitudeRating;
    }

    /**
     * Carries the same ten properties as the method above, only listed in a different order. A DTO
     * built here and passed back through attitudeRatingSubmitDtoToAttitudeRating therefore ends up
     * with the same getter values it started with.
     */
    @Override
    public AttitudeRatingSubmitDto attitudeRatingToAttitudeRatingSubmitDto(AttitudeRating attitudeRating) {
        if ( attitudeRating == null ) {
            return null;
        }

        AttitudeRatingSubmitDto attitudeRatingSubmitDto = new AttitudeRatingSubmitDto();

        attitudeRatingSubmitDto.setCreated( attitudeRating.getCreated() );
        attitudeRatingSubmitDto.setCreatedBy( attitudeRating.getCreatedBy() );
        attitudeRatingSubmitDto.setUpdated( attitudeRating.getUpdated() );
        attitudeRatingSubmitDto.setUpdatedBy( attitudeRating.getUpdatedBy() );
        attitudeRatingSubmitDto.setAttitudeRatingId( attitudeRating.getAttitudeRatingId() );
        attitudeRatingSubmitDto.setEmployeeCourseId( attitudeRating.getEmployeeCourseId() );
        attitudeRatingSubmitDto.setRatingItemId( attitudeRating.getRatingItemId() );
        attitudeRatingSubmitDto.setPrd( attitudeRating.getPrd() );
        attitudeRatingSubmitDto.setPd( attitudeRating.getPd() );
        attitudeRatingSubmitDto.setNote( attitudeRating.getNote() );

        return attitudeRatingSubmitDto;
    }
}
