/*
 * Holds the values supplied for one phase when creating a course. These are the phase and object
 * identifiers, a day count, a rating form, and three integer settings named coefficient, target
 * and percentRequire. It extends BaseDto and adds only plain fields with getters and setters.
 */
package com.obsania.training.management.dto;

import com.obsania.common.dto.BaseDto;

public class CoursePhaseCreateCourseDto extends BaseDto {
	private static final long serialVersionUID = 1L;
	private String phaseId;
	private String objectId;
	/**
	 * All numeric settings are boxed Integers, so input that omits one leaves it null rather than
	 * 0; no range is checked here.
	 */
	private Integer numberOfDays;
	private String ratingFormId;
	private Integer coefficient;
	private Integer target;
	private Integer percentRequire;
	public void setPhaseId(String phaseId) {
		this.phaseId = phaseId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public void setNumberOfDays(Integer numberOfDays) {
		this.numberOfDays = numberOfDays;
	}
	public void setRatingFormId(String ratingFormId) {
		this.ratingFormId = ratingFormId;
	}
	public void setCoefficient(Integer coefficient) {
		this.coefficient = coefficient;
	}
	public void setTarget(Integer target) {
		this.target = target;
	}
	public void setPercentRequire(Integer percentRequire) {
		this.percentRequire = percentRequire;
	}
	public String getPhaseId() {
		return phaseId;
	}
	public String getObjectId() {
		return objectId;
	}
	public Integer getNumberOfDays() {
		return numberOfDays;
	}
	public String getRatingFormId() {
		return ratingFormId;
	}
	public Integer getCoefficient() {
		return coefficient;
	}
	public Integer getTarget() {
		return target;
	}
	public Integer getPercentRequire() {
		return percentRequire;
	}
	@Override
	public String toString() {
		// Lists only this class's own fields; anything held in BaseDto does not appear.
		return "CoursePhaseCreateCourseDto(phaseId=" + this.getPhaseId() + ", objectId=" + this.getObjectId()
				+ ", numberOfDays=" + this.getNumberOfDays() + ", ratingFormId=" + this.getRatingFormId()
				+ ", coefficient=" + this.getCoefficient() + ", target=" + this.getTarget() + ", percentRequire="
				+ this.getPercentRequire() + ")";
	}
	public CoursePhaseCreateCourseDto() {
	}
	/**
	 * Argument order is the field order, and every argument may be null.
	 */
	public CoursePhaseCreateCourseDto(String phaseId, String objectId, Integer numberOfDays, String ratingFormId,
			Integer coefficient, Integer target, Integer percentRequire) {
		this.phaseId = phaseId;
		this.objectId = objectId;
		this.numberOfDays = numberOfDays;
		this.ratingFormId = ratingFormId;
		this.coefficient = coefficient;
		this.target = target;
		this.percentRequire = percentRequire;
	}

	
}
