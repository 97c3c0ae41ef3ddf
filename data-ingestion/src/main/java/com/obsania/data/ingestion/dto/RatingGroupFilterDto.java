/*
 * Holds optional rating group search criteria and renders them as SQL text against the single
 * RatingGroup table. filterBuilder selects every column of the matching rows and
 * filterCountBuilder counts them. Each appends the same five conditions in the same order, so both
 * describe the same rows. A criterion adds its contains-style LIKE only when non-null and
 * non-empty. The no-argument constructor leaves all of them null, which gives the unfiltered
 * query.
 */
package com.obsania.data.ingestion.dto;

public class RatingGroupFilterDto {
    private String ratingGroupId;
    private String ratingGroupName;
    private String updated;
    private String updatedBy;
    private String note;

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escapeQuotes(final String value) {
        // For example, Ops' Group becomes Ops'' Group. Every caller checks for null first, because
        // replace on null throws NullPointerException.
        return value.replace("'", "''");
    }

    public String filterBuilder() {
        // The always-true 1 = 1 lets each optional condition start with AND, whichever of them are
        // present.
        StringBuilder builder =
            new StringBuilder("Select * from RatingGroup Where 1 = 1 ");

        if (ratingGroupId != null && !ratingGroupId.isEmpty()) {
            builder.append(" AND rating_group_id like '%" + escapeQuotes(ratingGroupId) + "%' ");
        }

        if (ratingGroupName != null && !ratingGroupName.isEmpty()) {
            // Worked example: ratingGroupName "core" with note "x" gives the base text followed by
            // AND rating_group_name like N'%core%' AND note like N'%x%'. The N prefix marks a
            // Unicode literal and appears only for the name and note columns.
            builder.append(" AND rating_group_name like N'%" + escapeQuotes(ratingGroupName) + "%' ");
        }

        if (updated != null && !updated.isEmpty()) {
            // updated is matched as text after conversion with SQL Server style 21, yyyy-mm-dd
            // hh:mi:ss.mmm, so any fragment of that form matches where it occurs.
            builder.append(" AND convert(varchar, updated, 21) like '%" + escapeQuotes(updated) + "%' ");
        }

        if (updatedBy != null && !updatedBy.isEmpty()) {
            builder.append(" AND updated_by like '%" + escapeQuotes(updatedBy) + "%' ");
        }

        if (note != null && !note.isEmpty()) {
            builder.append(" AND note like N'%" + escapeQuotes(note) + "%' ");
        }

        System.out.println("updated " + updated);
        return builder.toString();
    }

    public String filterCountBuilder() {
        // Matches filterBuilder condition for condition. Changing one without the other makes the
        // counts disagree with the returned rows.
        StringBuilder builder =
            new StringBuilder("Select count(*) from RatingGroup Where 1 = 1 ");

        if (ratingGroupId != null && !ratingGroupId.isEmpty()) {
            builder.append(" AND rating_group_id like '%" + escapeQuotes(ratingGroupId) + "%' ");
        }

        if (ratingGroupName != null && !ratingGroupName.isEmpty()) {
            builder.append(" AND rating_group_name like N'%" + escapeQuotes(ratingGroupName) + "%' ");
        }

        if (updated != null && !updated.isEmpty()) {
            builder.append(" AND convert(varchar, updated, 21) like '%" + escapeQuotes(updated) + "%' ");
        }

        if (updatedBy != null && !updatedBy.isEmpty()) {
            builder.append(" AND updated_by like '%" + escapeQuotes(updatedBy) + "%' ");
        }

        if (note != null && !note.isEmpty()) {
            builder.append(" AND note like N'%" + escapeQuotes(note) + "%' ");
        }

        return builder.toString();
    }

    public void setRatingGroupId(final String ratingGroupId) {
        this.ratingGroupId = ratingGroupId;
    }

    public void setRatingGroupName(final String ratingGroupName) {
        this.ratingGroupName = ratingGroupName;
    }

    public void setUpdated(final String updated) {
        this.updated = updated;
    }

    public void setUpdatedBy(final String updatedBy) {
        this.updatedBy = updatedBy;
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

    public String getUpdated() {
        return this.updated;
    }

    public String getUpdatedBy() {
        return this.updatedBy;
    }

    public String getNote() {
        return this.note;
    }

    @Override
    public String toString() {
        return "RatingGroupFilterDto(ratingGroupId=" + this.getRatingGroupId() + ", ratingGroupName=" + this.getRatingGroupName() + ", updated=" + this.getUpdated() + ", updatedBy=" + this.getUpdatedBy() + ", note=" + this.getNote() + ")";
    }

    public RatingGroupFilterDto() {
    }

    public RatingGroupFilterDto(final String ratingGroupId, final String ratingGroupName, final String updated, final String updatedBy, final String note) {
        this.ratingGroupId = ratingGroupId;
        this.ratingGroupName = ratingGroupName;
        this.updated = updated;
        this.updatedBy = updatedBy;
        this.note = note;
    }

}
