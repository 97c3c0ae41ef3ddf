/*
 * Mutable Lombok bean extending BaseDto that carries one attitude rating of an employee course,
 * with its item id and note but no item or group names.
 */
package com.obsania.training.management.dto;

import com.obsania.common.dto.BaseDto;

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
public class AttitudeRatingSubmitDto extends BaseDto {
    private static final long serialVersionUID = 1L;
    private Long attitudeRatingId;
    private Long employeeCourseId;
    private String ratingItemId;
    /**
     * Boxed, so an unset flag is null rather than false.
     */
    private Boolean prd;
    private Boolean pd;
    private String note;
}
