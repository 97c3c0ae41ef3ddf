/*
 * Holds optional stage search criteria as strings and builds two SQL texts over Stage joined to
 * Object: a column select and a COUNT(*). Each builder starts from a base ending in "WHERE 1 = 1 "
 * and appends one " AND ..." clause for each criterion that is set, so any mix of criteria gives
 * valid SQL. Both builders append the same clauses in the same order, so keep them in step for the
 * count to match the rows. The class is Serializable, so it can be passed around as a whole.
 */
package com.obsania.data.ingestion.dto;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class StageFilterDto implements Serializable{
    private static final long serialVersionUID = 1L;
    String stageId;
    String stageName;
    String rank;
    String gender;
    String status;
    String createdBy;
    String objectName;
    String departmentId;

    // Doubles single quotes so the value stays inside its SQL string literal.
    private static String escapeQuotes(String value) {
        // For example, a'b becomes a''b. A null argument would throw, so every caller checks for
        // null or empty first.
        return value.replace("'", "''");
    }

    public String filterBuilder() {
        // Only the selected columns differ from filterCountBuilder's base. The FROM and JOIN text
        // must stay the same in both.
        StringBuilder queryStringBuilder = new StringBuilder("SELECT s.stage_id, s.stage_name, s.rank, s.gender, s.status, s.department_id, s.updated, s.created_by, o.object_name \r\n" +
                        "FROM Stage s\r\n" +
                        "INNER JOIN Object o ON s.object_id = o.object_id WHERE 1 = 1 ");
        if (stageId != null && !stageId.isEmpty()) {
            queryStringBuilder.append(" AND s.stage_id LIKE N'%" + escapeQuotes(stageId) + "%' ");
        }

        if (stageName != null && !stageName.isEmpty()) {
            queryStringBuilder.append(" AND s.stage_name LIKE N'%" + escapeQuotes(stageName) + "%' ");
        }

        // Rank is matched as text with LIKE, so a rank of 1 builds N'%1%', which also matches any
        // rank whose text contains 1, such as 12 or 21.
        if (rank != null && !rank.isEmpty()) {
            queryStringBuilder.append(" AND s.rank LIKE N'%" + escapeQuotes(rank) + "%' ");
        }
        // Gender and status are three-way. The exact text true filters on 1 and false filters on
        // 0, while null or any other text adds no clause.
        if ("true".equals(gender)) {
            queryStringBuilder.append(" AND s.gender = 1");
        } else if ("false".equals(gender)) {
            queryStringBuilder.append(" AND s.gender = 0");
        }
        
        if ("true".equals(status)) {
            queryStringBuilder.append(" AND s.status = 1");
        } else if ("false".equals(status)) {
            queryStringBuilder.append(" AND s.status = 0");
        }
        // Like departmentId below, createdBy uses a plain literal without the N prefix, unlike the
        // name fields.
        if (createdBy != null && !createdBy.isEmpty()) {
            queryStringBuilder.append(" AND s.created_by LIKE '%" + escapeQuotes(createdBy) + "%' ");
        }

        if (objectName != null && !objectName.isEmpty()) {
            queryStringBuilder.append(" AND o.object_name LIKE N\'%" + escapeQuotes(objectName) + "%\' ");
        }

        if (departmentId != null && !departmentId.isEmpty()) {
            // This is a substring match, so D1 also matches D10.
            queryStringBuilder.append(" AND s.department_id LIKE '%" + escapeQuotes(departmentId) + "%' ");
        }
        return queryStringBuilder.toString();
    }
    /**
     * Appends the same clauses as filterBuilder, but to a COUNT(*) base.
     */
    public String filterCountBuilder() {
        StringBuilder queryStringBuilder = new StringBuilder("SELECT COUNT(*) FROM Stage s\r\n" +
                        "INNER JOIN Object o ON s.object_id = o.object_id WHERE 1 = 1 ");
        if (stageId != null && !stageId.isEmpty()) {
            queryStringBuilder.append(" AND s.stage_id LIKE N'%" + escapeQuotes(stageId) + "%' ");
        }

        if (stageName != null && !stageName.isEmpty()) {
            queryStringBuilder.append(" AND s.stage_name LIKE N'%" + escapeQuotes(stageName) + "%' ");
        }

        if (rank != null && !rank.isEmpty()) {
            queryStringBuilder.append(" AND s.rank LIKE N'%" + escapeQuotes(rank) + "%' ");
        }
        if ("true".equals(gender)) {
            queryStringBuilder.append(" AND s.gender = 1");
        } else if ("false".equals(gender)) {
            queryStringBuilder.append(" AND s.gender = 0");
        }
        
        if ("true".equals(status)) {
            queryStringBuilder.append(" AND s.status = 1");
        } else if ("false".equals(status)) {
            queryStringBuilder.append(" AND s.status = 0");
        }
        if (createdBy != null && !createdBy.isEmpty()) {
            queryStringBuilder.append(" AND s.created_by LIKE '%" + escapeQuotes(createdBy) + "%' ");
        }

        if (objectName != null && !objectName.isEmpty()) {
            queryStringBuilder.append(" AND o.object_name LIKE N\'%" + escapeQuotes(objectName) + "%\' ");
        }

        if (departmentId != null && !departmentId.isEmpty()) {
            queryStringBuilder.append(" AND s.department_id LIKE '%" + escapeQuotes(departmentId) + "%' ");
        }
        return queryStringBuilder.toString();
    }
}
