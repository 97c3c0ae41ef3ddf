/*
 * Mutable Lombok holder of two string lists, staff ids then stage ids.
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
public class ValidateRatingDto {
    /**
     * Null until set when the object is built with the no-arg constructor.
     */
    List<String> staffIds;
    List<String> stageIds;
}
