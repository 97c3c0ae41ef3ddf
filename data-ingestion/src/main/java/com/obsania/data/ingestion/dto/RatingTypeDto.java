/*
 * Pairs a rating type's ID with its name and is nested in RatingItemInfoDto. Lombok supplies the
 * accessors, both constructors and toString, and FieldDefaults makes the fields private.
 */
package com.obsania.data.ingestion.dto;

import com.obsania.common.dto.BaseDto;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.FieldDefaults;

@Getter
@Setter
@FieldDefaults(level = AccessLevel.PRIVATE)
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class RatingTypeDto extends BaseDto{
    String ratingTypeId;
    String ratingTypeName;
}
