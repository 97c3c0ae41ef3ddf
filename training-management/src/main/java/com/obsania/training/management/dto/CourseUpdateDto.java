/*
 * Carries the fields of a course being updated: its ids, skill and attitude percents, start, end
 * and request dates, the staff ids, level score bounds, phases and training code version.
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
public class CourseUpdateDto {

    private String courseId;
    private String information;
    private String trainingCodeId;
    private String objectId;
    private String departmentId;

    private Double skillPercent;
    private Double attitudePercent;
    /**
     * The dates are boxed Longs, so an unset date is null rather than 0.
     */
    private Long dateStart;
    private Long dateEnd;
    private Long dateRequest;
    private String requestDepartment;

    /**
     * The staff and phase lists begin empty; the all-args constructor replaces them with whatever
     * it is given.
     */
    private List<String> listStaff = new ArrayList<>();
    private Integer notGoodFrom;
    private Integer notGoodTo;
    private Integer okFrom;
    private Integer okTo;
    private Integer goodFrom;
    private Integer goodTo;

    private List<CoursePhaseInfoDto> listPhase = new ArrayList<>();

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int trainingCodeVersion;
    private Boolean isRatingAttitude;

    /**
     * Has no initializer, unlike the lists above, so it is null until set.
     */
    private List<Long> coursePhaseIds;
}
