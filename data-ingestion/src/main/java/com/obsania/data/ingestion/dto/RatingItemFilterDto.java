/*
 * Holds optional search criteria for rating items and turns them into two SQL strings: a row query
 * that joins RatingItem with RatingGroup, RatingType and Object, and a matching COUNT(*) query.
 * Both builders start from a base text ending in "WHERE 1 = 1", so each criterion that is set can
 * be appended as " AND ..." whatever the others are. The two builders add the same conditions in
 * the same order, so keep them in step or the count will stop matching the rows. Set the fields
 * through the Lombok setters or constructor before calling either builder.
 */
package com.obsania.data.ingestion.dto;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class RatingItemFilterDto {
    String ratingItemId;
    String ratingItemName;
    String ratingGroupName;
    String ratingTypeName;
    String objectName;
    String status;
    /**
     * A constant, so no setter or constructor argument can replace the base query. Its aliases are
     * snake_case column names.
     */
    static final String queryFilter = "select RatingItem.rating_item_id as rating_item_id, RatingItem.rating_item_name as rating_item_name, RatingGroup.rating_group_name as rating_group_name, RatingType.rating_type_name as rating_type_name, RatingItem.updated as updated, Object.object_name as object_name, RatingItem.status as status\r\n"
            +
            "from RatingItem INNER JOIN RatingGroup ON RatingItem.rating_group_id = RatingGroup.rating_group_id\r\n" +
            "INNER JOIN RatingType ON RatingItem.rating_type_id = RatingType.rating_type_id\r\n" +
            "INNER JOIN Object ON RatingItem.object_id = Object.object_id\r\n" +
            "WHERE 1 = 1";

    /**
     * The FROM, JOIN and WHERE text here must stay identical to queryFilter, or counts and rows
     * would cover different sets.
     */
    static final String queryFilterCount = "select COUNT(*)\r\n" +
            "from RatingItem INNER JOIN RatingGroup ON RatingItem.rating_group_id = RatingGroup.rating_group_id\r\n" +
            "INNER JOIN RatingType ON RatingItem.rating_type_id = RatingType.rating_type_id\r\n" +
            "INNER JOIN Object ON RatingItem.object_id = Object.object_id\r\n" +
            "WHERE 1 = 1";

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeQuotes(String value) {
        // For example, a'b becomes a''b. A null value would throw here, which is why every caller
        // checks for null first.
        return value.replace("'", "''");
    }

    public String filterBuilder() {
        StringBuilder queryStringBuilder = new StringBuilder(queryFilter);

        // A null or empty criterion adds no clause. The ID pattern is a plain literal, while the
        // name filters below use the N prefix for a Unicode literal, so ratingItemName abc appends
        // LIKE N'%abc%'. A % or _ typed into a value keeps its LIKE meaning.
        if (ratingItemId != null && !ratingItemId.isEmpty()) {
            queryStringBuilder.append(" AND RatingItem.rating_item_id LIKE \'%" + escapeQuotes(ratingItemId) + "%\' ");
        }

        if (ratingItemName != null && !ratingItemName.isEmpty()) {
            queryStringBuilder.append(" AND RatingItem.rating_item_name LIKE N\'%" + escapeQuotes(ratingItemName) + "%\' ");
        }

        if (ratingGroupName != null && !ratingGroupName.isEmpty()) {
            queryStringBuilder.append(" AND RatingGroup.rating_group_name LIKE N\'%" + escapeQuotes(ratingGroupName) + "%\' ");
        }

        if (ratingTypeName != null && !ratingTypeName.isEmpty()) {
            queryStringBuilder.append(" AND RatingType.rating_type_name LIKE N\'%" + escapeQuotes(ratingTypeName) + "%\' ");
        }

        if (objectName != null && !objectName.isEmpty()) {
            queryStringBuilder.append(" AND Object.object_name LIKE N\'%" + escapeQuotes(objectName) + "%\' ");
        }

        // Status arrives as text, and only the exact strings true and false filter on it. Null,
        // TRUE or any other value leaves status unfiltered.
        if ("true".equals(status)) {
            queryStringBuilder.append(" AND RatingItem.status = 1");
        } else if ("false".equals(status)) {
            queryStringBuilder.append(" AND RatingItem.status = 0");
        }

        return queryStringBuilder.toString();
    }

    /**
     * Appends exactly the clauses of filterBuilder, but to the count base.
     */
    public String filterBuilderCount() {
        StringBuilder queryStringBuilder = new StringBuilder(queryFilterCount);

        if (ratingItemId != null && !ratingItemId.isEmpty()) {
            queryStringBuilder.append(" AND RatingItem.rating_item_id LIKE \'%" + escapeQuotes(ratingItemId) + "%\' ");
        }

        if (ratingItemName != null && !ratingItemName.isEmpty()) {
            queryStringBuilder.append(" AND RatingItem.rating_item_name LIKE N\'%" + escapeQuotes(ratingItemName) + "%\' ");
        }

        if (ratingGroupName != null && !ratingGroupName.isEmpty()) {
            queryStringBuilder.append(" AND RatingGroup.rating_group_name LIKE N\'%" + escapeQuotes(ratingGroupName) + "%\' ");
        }

        if (ratingTypeName != null && !ratingTypeName.isEmpty()) {
            queryStringBuilder.append(" AND RatingType.rating_type_name LIKE N\'%" + escapeQuotes(ratingTypeName) + "%\' ");
        }

        if (objectName != null && !objectName.isEmpty()) {
            queryStringBuilder.append(" AND Object.object_name LIKE N\'%" + escapeQuotes(objectName) + "%\' ");
        }

        if ("true".equals(status)) {
            queryStringBuilder.append(" AND RatingItem.status = 1");
        } else if ("false".equals(status)) {
            queryStringBuilder.append(" AND RatingItem.status = 0");
        }

        return queryStringBuilder.toString();
    }
}
