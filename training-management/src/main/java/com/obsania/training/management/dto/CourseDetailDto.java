/*
 * Mutable Lombok bean with the same course fields as the create bean, except that its phases are
 * CoursePhaseDetailDto entries held under listPhases.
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
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class CourseDetailDto {
    private String courseId;
    private String information;
    private String trainingCodeId;
    private String objectId;
    private String departmentId;
    private Double skillPercent;
    private Double attitudePercent;
    private Long dateStart;
    private Long dateEnd;

    private Long dateRequest;
    private String requestDepartment;
    /**
     * The no-args constructor leaves this as an empty list, but the all-args constructor stores
     * whatever list it is passed, null included.
     */
    private List<String> listStaff = new ArrayList<>();

    private Integer notGoodFrom;
    private Integer notGoodTo;

    private Integer okFrom;
    private Integer okTo;

    private Integer goodFrom;
    private Integer goodTo;

    private List<CoursePhaseDetailDto> listPhases = new ArrayList<>();
    /**
     * Primitive, so it reads 0 when never set, unlike the boxed fields.
     */
    private int trainingCodeVersion;

    private Boolean isRatingAttitude;
}
