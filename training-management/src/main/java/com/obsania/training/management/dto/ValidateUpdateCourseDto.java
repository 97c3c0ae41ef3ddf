/*
 * Mutable Lombok holder of nine string lists that, unlike ValidateCreateCourseDto, splits phase
 * and staff ids into not-exist and in-use groups.
 */
package com.obsania.training.management.dto;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Setter
@Getter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@FieldDefaults(level = AccessLevel.PRIVATE)
public class ValidateUpdateCourseDto {
    /**
     * The all-args constructor takes the lists in declaration order, so reordering fields changes
     * its parameters.
     */
    List<String> courseId;
    List<String> trainingCode;
    List<String> objectId;
    List<String> phaseIdNotExist;
    List<String> departmentId;
    List<String> staffsNotExist;
    List<String> phaseIdIsUsing;
    List<String> staffsIsUsing;
    List<String> ratingForms;
}
