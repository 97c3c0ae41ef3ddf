/*
 * Holds the same five values as RatingItemActiveDto under a separate type: item id and name, an
 * object id, a status flag and the rating group's name. It defines only accessors, two
 * constructors and a text form, and it has no parent class besides Object.
 */
package com.obsania.data.ingestion.dto;

public class RatingItemAttitudeDto {
    private String ratingItemId;
    private String ratingItemName;
    private String objectId;
    /**
     * A nullable Boolean that can hold null besides true and false. toString shows that null as
     * null, and unboxing it to boolean throws NullPointerException.
     */
    private Boolean status;
    private String ratingGroupName;
    
    public void setRatingItemId(final String ratingItemId) {
        this.ratingItemId = ratingItemId;
    }

    public void setRatingItemName(final String ratingItemName) {
        this.ratingItemName = ratingItemName;
    }

    public void setObjectId(final String objectId) {
        this.objectId = objectId;
    }

    public void setStatus(final Boolean status) {
        this.status = status;
    }

    public void setRatingGroupName(final String ratingGroupName) {
        this.ratingGroupName = ratingGroupName;
    }

    public String getRatingItemId() {
        return this.ratingItemId;
    }

    public String getRatingItemName() {
        return this.ratingItemName;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public Boolean getStatus() {
        return this.status;
    }

    public String getRatingGroupName() {
        return this.ratingGroupName;
    }

    @Override
    public String toString() {
        return "RatingItemAttitudeDto(ratingItemId=" + this.getRatingItemId() + ", ratingItemName=" + this.getRatingItemName() + ", objectId=" + this.getObjectId() + ", status=" + this.getStatus() + ", ratingGroupName=" + this.getRatingGroupName() + ")";
    }

    public RatingItemAttitudeDto() {
    }

    /**
     * Parameter order matches the fields. The first three parameters are Strings, so a misordered
     * call still compiles.
     */
    public RatingItemAttitudeDto(final String ratingItemId, final String ratingItemName, final String objectId, final Boolean status, final String ratingGroupName) {
        this.ratingItemId = ratingItemId;
        this.ratingItemName = ratingItemName;
        this.objectId = objectId;
        this.status = status;
        this.ratingGroupName = ratingGroupName;
    }

    

}
