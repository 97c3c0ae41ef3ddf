/*
 * Describes a course's rating sheet: course, object and training code details, three from/to bound
 * pairs, and the per-staff ratings nested below. The class-level Lombok annotations give every
 * field a getter and a setter.
 */
package com.obsania.training.management.dto;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class RatingDto {
	private String courseId;
	private String information;
	private String objectId;
	private String objectName;
	private String trainingCodeId;
	private Integer trainingCodeVersion;
	private Integer notGoodFrom;
	private Integer notGoodTo;
	private Integer okFrom;
	private Integer okTo;
	private Integer goodFrom;
	private Integer goodTo;
	private List<StaffRatingDto> staffRatings = new ArrayList<>();
}
