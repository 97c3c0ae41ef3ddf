/*
 * Carries a rating item's id and name, the ids of its rating group and rating type, an object id
 * and a status flag, in addition to whatever BaseDto holds. Unlike the Active and Attitude item
 * types, it refers to the group by id rather than by name and adds the type id. It defines only
 * accessors, constructors and a text form, and toString prints only these six fields.
 */
package com.obsania.data.ingestion.dto;

import com.obsania.common.dto.BaseDto;

public class RatingItemDto extends BaseDto{
    private String ratingItemId;
    private String ratingItemName;
    private String ratingGroupId;
    private String ratingTypeId;
    private String objectId;
    /**
     * A Boolean wrapper, so null is a valid third state next to true and false. Unboxing null to
     * boolean throws NullPointerException.
     */
    private Boolean status;

    public void setRatingItemId(final String ratingItemId) {
        this.ratingItemId = ratingItemId;
    }

    public void setRatingItemName(final String ratingItemName) {
        this.ratingItemName = ratingItemName;
    }

    public void setRatingGroupId(final String ratingGroupId) {
        this.ratingGroupId = ratingGroupId;
    }

    public void setRatingTypeId(final String ratingTypeId) {
        this.ratingTypeId = ratingTypeId;
    }

    public void setObjectId(final String objectId) {
        this.objectId = objectId;
    }

    public void setStatus(final Boolean status) {
        this.status = status;
    }

    public String getRatingItemId() {
        return this.ratingItemId;
    }

    public String getRatingItemName() {
        return this.ratingItemName;
    }

    public String getRatingGroupId() {
        return this.ratingGroupId;
    }

    public String getRatingTypeId() {
        return this.ratingTypeId;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public Boolean getStatus() {
        return this.status;
    }

    @Override
    public String toString() {
        return "RatingItemDto(ratingItemId=" + this.getRatingItemId() + ", ratingItemName=" + this.getRatingItemName() + ", ratingGroupId=" + this.getRatingGroupId() + ", ratingTypeId=" + this.getRatingTypeId() + ", objectId=" + this.getObjectId() + ", status=" + this.getStatus() + ")";
    }

    public RatingItemDto() {
    }

    /**
     * Five Strings come before status, so swapping the group, type or object id compiles silently
     * and stores the wrong reference.
     */
    public RatingItemDto(final String ratingItemId, final String ratingItemName, final String ratingGroupId, final String ratingTypeId, final String objectId, final Boolean status) {
        this.ratingItemId = ratingItemId;
        this.ratingItemName = ratingItemName;
        this.ratingGroupId = ratingGroupId;
        this.ratingTypeId = ratingTypeId;
        this.objectId = objectId;
        this.status = status;
    }

}
