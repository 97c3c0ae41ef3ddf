/*
 * Describes one stored course phase, keyed by coursePhaseId, and can be sorted by that key through
 * compareTo; numberOfDays and target are boxed here, so they can be null. Two phases are equal when
 * their own fields are, whatever their audit data.
 */
package com.obsania.training.management.dto;

import com.obsania.common.dto.BaseDto;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class CoursePhaseInfoDto extends BaseDto implements Comparable<CoursePhaseInfoDto> {

    private static final long serialVersionUID = 1L;

    /**
     * Sort key read by compareTo below.
     */
    private Long coursePhaseId;
    private String courseId;
    private String phaseId;
    private String objectId;
    private Integer numberOfDays;
    private int coefficient;
    private Integer target;
    private String ratingFormId;
    private Integer percentRequire;

    @Override
    public int compareTo(CoursePhaseInfoDto other) {
        // Orders by coursePhaseId, so ids 3 and 7 put 3 first; if either id is null the two count
        // as equal and 0 is returned.
        return getCoursePhaseId() != null && other.getCoursePhaseId() != null ? getCoursePhaseId().compareTo(other.getCoursePhaseId()) : 0;
    }
}
