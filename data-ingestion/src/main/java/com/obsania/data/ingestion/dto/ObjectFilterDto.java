/*
 * Holds optional search criteria for objects and turns them into SQL text over the Object table
 * joined to itself, where o2 is the row that o1.linked_object points at. Callers fill the criteria
 * through the setters or the all-arguments constructor. They then call filterBuilder for the
 * matching rows and filterCountBuilder for how many there are. Both builders append the same
 * conditions in the same order, so the count covers exactly the rows the select returns. A text
 * criterion adds a contains-style LIKE only when it is non-null and non-empty.
 */
package com.obsania.data.ingestion.dto;

import java.io.Serializable;

public class ObjectFilterDto implements Serializable {

    /**
     * Fixed version number checked when a serialized instance is read back.
     */
    private static final long serialVersionUID = 1L;
    private String objectId;
    private String objectName;
    private String linkedObject;
    /**
     * Holds one of three states as text: exactly "true" filters to 1, exactly "false" filters to
     * 0, and any other value, including null or "TRUE", adds no condition, because equals is
     * case-sensitive.
     */
    private String objectTraining;
    private String note;
    /**
     * Compared as text against the timestamp after conversion with SQL Server style 21, yyyy-mm-dd
     * hh:mi:ss.mmm, so a fragment such as a time of day matches wherever it appears.
     */
    private String updated;
    private String updatedBy;

    // Doubles single quotes so a value stays inside its SQL string literal
    private static String escapeQuotes(final String value) {
        // For example, O'Brien becomes O''Brien. Every caller checks for null first, because
        // replace on null throws NullPointerException.
        return value.replace("'", "''");
    }

    public String filterBuilder() {
        // The LEFT JOIN keeps objects that have no linked object and gives them a null
        // linked_object column. The always-true WHERE 1 = 1 lets each later condition begin with
        // AND.
        StringBuilder stringBuilder = new StringBuilder("SELECT o1.object_id, o1.object_name , o1.note , o1.updated, o1.updated_by, o1.is_object_training, o2.object_name as linked_object\r\n"
            +
            "FROM Object o1\r\n" +
            "LEFT JOIN Object o2 ON o1.linked_object = o2.object_id WHERE 1 = 1 ");
 
        if (objectId != null && !objectId.isEmpty()) {
            // The N prefix marks a Unicode literal and is used for the id, name and note columns,
            // but not for updated or updated_by.
            stringBuilder.append(" AND o1.object_id LIKE N'%" + escapeQuotes(objectId) + "%' ");
        }

        if (objectName != null && !objectName.isEmpty()) {
            stringBuilder.append(" AND o1.object_name LIKE N'%" + escapeQuotes(objectName) + "%' ");
        }

        if(linkedObject != null && !linkedObject.isEmpty()) {
            // Matches the linked object's name, not its id. Because LIKE on NULL is never true,
            // any value here drops objects that have no link.
            stringBuilder.append(" AND o2.object_name LIKE N'%" + escapeQuotes(linkedObject) + "%' ");
        }

        // Worked example: objectName "pump" with objectTraining "false" yields the base query
        // followed by AND o1.object_name LIKE N'%pump%' AND o1.is_object_training = 0.
        if("true".equals(objectTraining)) {
            stringBuilder.append(" AND o1.is_object_training = 1");
        }else if ("false".equals(objectTraining)) {
            stringBuilder.append(" AND o1.is_object_training = 0");
        }

        if(note != null && !note.isEmpty()) {
            stringBuilder.append(" AND o1.note LIKE N'%" + escapeQuotes(note) + "%' ");
        }

        if(updated != null && !updated.isEmpty()) {
            stringBuilder.append(" AND convert(varchar, o1.updated, 21) like '%" + escapeQuotes(updated) +"%' ");
        }

        if(updatedBy != null && !updatedBy.isEmpty()) {
            stringBuilder.append(" AND o1.updated_by LIKE '%" + escapeQuotes(updatedBy) + "%' ");
        }

        return stringBuilder.toString();
    }

    public String filterCountBuilder() {
        // Uses the same join as filterBuilder, so the o2.object_name condition for linkedObject
        // resolves here too.
        StringBuilder stringBuilder = new StringBuilder("SELECT COUNT(*) FROM OBJECT o1 LEFT JOIN Object o2 ON o1.linked_object = o2.object_id WHERE 1 = 1 ");
        
        if (objectId != null && !objectId.isEmpty()) {
            stringBuilder.append(" AND o1.object_id LIKE N'%" + escapeQuotes(objectId) + "%' ");
        }

        if (objectName != null && !objectName.isEmpty()) {
            stringBuilder.append(" AND o1.object_name LIKE N'%" + escapeQuotes(objectName) + "%' ");
        }

        if(linkedObject != null && !linkedObject.isEmpty()) {
            stringBuilder.append(" AND o2.object_name LIKE N'%" + escapeQuotes(linkedObject) + "%' ");
        }

        if("true".equals(objectTraining)) {
            stringBuilder.append(" AND o1.is_object_training = 1");
        }else if ("false".equals(objectTraining)) {
            stringBuilder.append(" AND o1.is_object_training = 0");
        }

        if(note != null && !note.isEmpty()) {
            stringBuilder.append(" AND o1.note LIKE N'%" + escapeQuotes(note) + "%' ");
        }

        if(updated != null && !updated.isEmpty()) {
            stringBuilder.append(" AND convert(varchar, o1.updated, 21) like '%" + escapeQuotes(updated) +"%' ");
        }

        if(updatedBy != null && !updatedBy.isEmpty()) {
            stringBuilder.append(" AND o1.updated_by LIKE '%" + escapeQuotes(updatedBy) + "%' ");
        }

        return stringBuilder.toString();
    }

    public void setObjectId(final String objectId) {
        this.objectId = objectId;
    }

    public void setObjectName(final String objectName) {
        this.objectName = objectName;
    }

    public void setLinkedObject(final String linkedObject) {
        this.linkedObject = linkedObject;
    }

    public void setObjectTraining(final String objectTraining) {
        this.objectTraining = objectTraining;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setUpdated(final String updated) {
        this.updated = updated;
    }

    public void setUpdatedBy(final String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public String getObjectName() {
        return this.objectName;
    }

    public String getLinkedObject() {
        return this.linkedObject;
    }

    public String getObjectTraining() {
        return this.objectTraining;
    }

    public String getNote() {
        return this.note;
    }

    public String getUpdated() {
        return this.updated;
    }

    public String getUpdatedBy() {
        return this.updatedBy;
    }

    @Override
    public String toString() {
        return "ObjectFilterDto(objectId=" + this.getObjectId() + ", objectName=" + this.getObjectName() + ", linkedObject=" + this.getLinkedObject() + ", objectTraining=" + this.getObjectTraining() + ", note=" + this.getNote() + ", updated=" + this.getUpdated() + ", updatedBy=" + this.getUpdatedBy() + ")";
    }

    /**
     * Leaves every criterion null, so both builders return their base query with no added
     * conditions.
     */
    public ObjectFilterDto() {
    }

    /**
     * Arguments follow field order. All seven are Strings, so a swapped pair compiles but filters
     * the wrong column.
     */
    public ObjectFilterDto(final String objectId, final String objectName, final String linkedObject, final String objectTraining, final String note, final String updated, final String updatedBy) {
        this.objectId = objectId;
        this.objectName = objectName;
        this.linkedObject = linkedObject;
        this.objectTraining = objectTraining;
        this.note = note;
        this.updated = updated;
        this.updatedBy = updatedBy;
    }
}
