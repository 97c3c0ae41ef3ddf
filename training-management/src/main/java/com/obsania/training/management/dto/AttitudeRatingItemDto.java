/*
 * Mutable Lombok bean pairing one attitude rating of an employee course with its rating item id,
 * item name, group name and note.
 */
package com.obsania.training.management.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class AttitudeRatingItemDto {
    private Long employeeCourseId;
    private Long attitudeRatingId;
    private String note;
    /**
     * Boxed flags, so an unset value stays null rather than false.
     */
    private Boolean prd;
    private Boolean pd;
    private String ratingItemId;
    private String ratingItemName;
    private String ratingGroupName;
}
