/*
 * Carries one rating group's id, name and note in addition to whatever BaseDto holds. It exposes
 * them through plain accessors and a text form that leaves out any inherited fields.
 */
package com.obsania.data.ingestion.dto;

import com.obsania.common.dto.BaseDto;

public class RatingGroupDto extends BaseDto{
    private String ratingGroupId;
    private String ratingGroupName;
    private String note;

    public void setRatingGroupId(final String ratingGroupId) {
        this.ratingGroupId = ratingGroupId;
    }

    public void setRatingGroupName(final String ratingGroupName) {
        this.ratingGroupName = ratingGroupName;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public String getRatingGroupId() {
        return this.ratingGroupId;
    }

    public String getRatingGroupName() {
        return this.ratingGroupName;
    }

    public String getNote() {
        return this.note;
    }

    

    @Override
    public String toString() {
        return "RatingGroupDto(ratingGroupId=" + this.getRatingGroupId() + ", ratingGroupName=" + this.getRatingGroupName() + ", note=" + this.getNote() + ")";
    }

    public RatingGroupDto() {
    }

    /**
     * Takes id, name and note in that order. Because all three are Strings, a swapped pair
     * compiles unnoticed. Inherited state comes from BaseDto's no-argument constructor.
     */
    public RatingGroupDto(final String ratingGroupId, final String ratingGroupName, final String note) {
        this.ratingGroupId = ratingGroupId;
        this.ratingGroupName = ratingGroupName;
        this.note = note;
    }

    
}
