/*
 * Mutable Lombok holder tying a training code id and department id to an int version.
 */
package com.obsania.training.management.dto;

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
public class TrainingCodeMaxVersionDto {
    String trainingCodeId;
    /**
     * Primitive, so the no-arg constructor leaves it 0 rather than null.
     */
    int latestVersion;
    String departmentId;
}
