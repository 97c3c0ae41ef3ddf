/*
 * Holds optional phase search criteria and renders them as SQL text against the single Phase
 * table. filterBuilder returns every column of the matching rows and filterCountBuilder returns
 * how many there are. Both append identical conditions in the same order, so the count matches the
 * rows. A criterion adds its contains-style LIKE only when non-null and non-empty, so an all-null
 * filter yields the unfiltered query.
 */
package com.obsania.data.ingestion.dto;

public class PhaseFilterDto {
    private String phaseId;
    private String phaseName;
    private String updated;
    private String updatedBy;
    private String note;

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escapeQuotes(final String value) {
        // For example, it's becomes it''s inside the literal. Callers check for null beforehand,
        // because replace on null throws NullPointerException.
        return value.replace("'", "''");
    }

    public String filterBuilder() {
        // The always-true 1 = 1 lets each optional condition begin with AND. Columns are
        // unqualified because only one table is queried.
        StringBuilder filterString = new StringBuilder("Select * from Phase Where 1 = 1 ");
        if(phaseId != null && !phaseId.isEmpty()) {
            filterString.append(" AND phase_id like '%" + escapeQuotes(phaseId) +"%' ");
        }
        if(phaseName != null && !phaseName.isEmpty()) {
            // The N prefix marks a Unicode literal for the name and note columns. The id, updated
            // and updated_by patterns use plain literals.
            filterString.append(" AND phase_name like N'%" + escapeQuotes(phaseName) +"%' ");
        }
        if(updated != null && !updated.isEmpty()) {
            // updated is compared as text in SQL Server style 21, yyyy-mm-dd hh:mi:ss.mmm, so a
            // fragment such as a time of day matches anywhere in it.
            filterString.append(" AND convert(varchar, updated, 21) like '%" + escapeQuotes(updated) +"%' ");
        }
        if(updatedBy != null && !updatedBy.isEmpty()) {
            filterString.append(" AND updated_by like '%" + escapeQuotes(updatedBy) +"%' ");
        }
        if(note != null && !note.isEmpty()) {
            filterString.append(" AND note like N'%" + escapeQuotes(note) +"%' ");
        }
        return filterString.toString();
    }
    
    public String filterCountBuilder() {
        // Appends the same conditions as filterBuilder. An edit to one builder has to be repeated
        // here to keep counts and rows in step.
        StringBuilder filterString = new StringBuilder("Select count(*) from Phase Where 1 = 1 ");
        if(phaseId != null && !phaseId.isEmpty()) {
            filterString.append(" AND phase_id like '%" + escapeQuotes(phaseId) +"%' ");
        }
        if(phaseName != null && !phaseName.isEmpty()) {
            filterString.append(" AND phase_name like N'%" + escapeQuotes(phaseName) +"%' ");
        }
        if(updated != null && !updated.isEmpty()) {
            filterString.append(" AND convert(varchar, updated, 21) like '%" + escapeQuotes(updated) +"%' ");
        }
        if(updatedBy != null && !updatedBy.isEmpty()) {
            filterString.append(" AND updated_by like '%" + escapeQuotes(updatedBy) +"%' ");
        }
        if(note != null && !note.isEmpty()) {
            filterString.append(" AND note like N'%" + escapeQuotes(note) +"%' ");
        }
        return filterString.toString();
    }

    public void setPhaseId(final String phaseId) {
        this.phaseId = phaseId;
    }

    public void setPhaseName(final String phaseName) {
        this.phaseName = phaseName;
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

    public String getPhaseId() {
        return this.phaseId;
    }

    public String getPhaseName() {
        return this.phaseName;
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
        return "PhaseFilterDto(phaseId=" + this.getPhaseId() + ", phaseName=" + this.getPhaseName() + ", updated=" + this.getUpdated() + ", updatedBy=" + this.getUpdatedBy() + ", note=" + this.getNote() + ")";
    }

    public PhaseFilterDto() {
    }

    public PhaseFilterDto(final String phaseId, final String phaseName, final String updated, final String updatedBy, final String note) {
        this.phaseId = phaseId;
        this.phaseName = phaseName;
        this.updated = updated;
        this.updatedBy = updatedBy;
        this.note = note;
    }


}
