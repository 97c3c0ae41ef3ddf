/*
 * Mutable Lombok holder of seven string lists, with generated accessors, toString and both
 * constructors.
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
public class ValidateCreateCourseDto {
    /**
     * The all-args constructor takes these lists in declaration order, and the no-arg one leaves
     * each of them null.
     */
    List<String> courseId;
    List<String> trainingCode;
    List<String> objectId;
    List<String> phaseId;
    List<String> departmentId;
    List<String> staffs;
    List<String> ratingForms;
}
