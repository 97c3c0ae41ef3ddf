/*
 * Gathers a course's details, its object and training code version, the score bounds of the not
 * good, ok and good levels, and the staff with their scores.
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
@NoArgsConstructor
@AllArgsConstructor
public class CourseRatingInfoDto {

    private String courseId;
    private String information;
    private String objectId;
    private String objectName;
    private String trainingCodeId;
    private Integer trainingCodeVersion;
    //rate level
    private Integer notGoodFrom;
    private Integer notGoodTo;
    private Integer okFrom;
    private Integer okTo;
    private Integer goodFrom;
    private Integer goodTo;

    /**
     * Starts as an empty list when the no-args constructor is used, so callers can add to it
     * without a null check.
     */
    private List<StaffScoreDto> listStaffs = new ArrayList<>();
}
