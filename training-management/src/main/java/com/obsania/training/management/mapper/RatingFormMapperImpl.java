/*
 * Copies the rating form id and name between RatingForm and RatingFormDto in both directions. A
 * null source returns null, and each call builds a new object.
 */
package com.obsania.training.management.mapper;

import com.obsania.training.management.dto.RatingFormDto;
import com.obsania.training.management.model.RatingForm;

import org.springframework.stereotype.Component;

@Component
public class RatingFormMapperImpl implements RatingFormMapper {

    /**
     * Only id and name are copied, so any other RatingForm field keeps its constructed value.
     */
    @Override
    public RatingForm ratingFormDtoToRatingForm(RatingFormDto ratingFormDto) {
        if ( ratingFormDto == null ) {
            return null;
        }

        RatingForm ratingForm = new RatingForm();

        ratingForm.setRatingFormId( ratingFormDto.getRatingFormId() );
        ratingForm.setRatingFormName( ratingFormDto.getRatingFormName() );

        return ratingForm;
    }

    /**
     * The same two fields go back, so both directions preserve both values unchanged.
     */
    @Override
    public RatingFormDto ratingFormToRatingFormDto(RatingForm ratingForm) {
        if ( ratingForm == null ) {
            return null;
        }

        RatingFormDto ratingFormDto = new RatingFormDto();

        ratingFormDto.setRatingFormId( ratingForm.getRatingFormId() );
        ratingFormDto.setRatingFormName( ratingForm.getRatingFormName() );

        return ratingFormDto;
    }
}
