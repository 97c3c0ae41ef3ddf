/*
 * Flat listing row for a rating item, with related entities reduced to names. Its fields mirror
 * the columns selected by RatingItemFilterDto.filterBuilder, except updated.
 */
package com.obsania.data.ingestion.dto;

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
public class RatingItemListingDto {
    String ratingItemId;
    String ratingItemName;
    String ratingGroupName;
    String ratingTypeName;
    String objectName;
    Boolean status;
}
