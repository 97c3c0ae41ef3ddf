/*
 * Carries one rating item with its group, type and object as nested DTOs rather than plain names,
 * plus a nullable Boolean status. Lombok generates the accessors, both constructors and toString.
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

@FieldDefaults(level = AccessLevel.PRIVATE)
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class RatingItemInfoDto extends BaseDto {
    String ratingItemId;
    String ratingItemName;
    RatingGroupDto ratingGroup;
    RatingTypeDto ratingType;
    ObjectDto object;
    Boolean status;
}
