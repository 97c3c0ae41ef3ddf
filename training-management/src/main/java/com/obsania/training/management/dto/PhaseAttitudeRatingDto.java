/*
 * Holds one phase's attitude ratings for an employee's course, with the phase's days, coefficient,
 * target and a final score.
 */
package com.obsania.training.management.dto;

import java.util.ArrayList;
import java.util.List;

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
public class PhaseAttitudeRatingDto {

    private Long coursePhaseId;
    private Long employeeCourseId;
    private String phaseName;
    private String objectName;
    private Integer numberOfDays;
    private int coefficient;
    private Integer target;
    /**
     * Boxed, so it stays null until a score is set.
     */
    private Double finalScore;
    /**
     * Starts empty rather than null when built with the no-args constructor.
     */
    private List<AttitudeRatingItemDto> listAttitudeRatings = new ArrayList<>();

}
