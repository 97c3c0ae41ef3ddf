/*
 * Holds one phase of a course: the course, phase and object ids, the phase's length in days,
 * coefficient, target, rating form and required percent.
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
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class CoursePhaseDto extends BaseDto {
    private static final long serialVersionUID = 1L;

    private String courseId;
    private String phaseId;
    private String objectId;
    private int numberOfDays;
    private int coefficient;
    private int target;
    private String ratingFormId;
    /**
     * Boxed, so it can be null when no percent is set, while the int fields above default to 0.
     */
    private Integer percentRequire;

}
