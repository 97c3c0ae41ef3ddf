/*
 * Mutable Lombok bean extending BaseDto that describes a course with java.util.Date values for its
 * request, start and end dates and primitive int bounds for its three score bands.
 */
package com.obsania.training.management.dto;

import com.obsania.common.dto.BaseDto;

import java.util.Date;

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
public class CourseDto extends BaseDto {
    private static final long serialVersionUID = 1L;
    private String courseId;
    private String information;
    private String trainingCodeId;
    /**
     * Primitive, so an unset version reads 0.
     */
    private int trainingCodeVersion;
    private String objectId; // loại course(khoá đào tạo): nội bộ, khách mời từ bên ngoài
    private String departmentId; // id của bộ phận tổ chức
    private String requestDepartment; // bộ phận yêu cầu đào tạo
    private Date requestDate; // ngày bộ phận yêu cầu đào tạo

    private Double skillPercent;
    private Double attitudePercent;

    /**
     * Primitive ints, so an unset bound reads 0 and is never null, unlike the Integer bounds of
     * the create and detail beans.
     */
    private int notGoodFrom;
    private int notGoodTo;

    private int okFrom;
    private int okTo;

    private int goodFrom;
    private int goodTo;

    private Date startDate;
    private Date endDate;
}
