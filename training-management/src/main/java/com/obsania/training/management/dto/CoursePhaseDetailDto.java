/*
 * Describes one phase as attached to a course. It holds the record's own Long id, the course it
 * belongs to, a nested PhaseListingNameDto for the phase, and its object, day count, coefficient,
 * target and rating form. Compared with CoursePhaseCreateCourseDto, it adds the record and course
 * ids and the nested phase, and it has no percentRequire.
 */
package com.obsania.training.management.dto;

import com.obsania.data.ingestion.dto.PhaseListingNameDto;

import java.io.Serializable;

public class CoursePhaseDetailDto implements Serializable{

	private static final long serialVersionUID = 1L;
	private Long coursePhaseId;
	private String courseId;
	/**
	 * A nested object rather than a bare phase id; it is held by reference and printed through its
	 * own toString.
	 */
	private PhaseListingNameDto phase;
	private String objectId;
	private Integer numberOfDays;
	/**
	 * Primitive int, unlike the other numeric fields here, so it can never be null and reads 0
	 * when not set.
	 */
	private int coefficient;
	private Integer target;
	private String ratingFormId;
	public void setCoursePhaseId(Long coursePhaseId) {
		this.coursePhaseId = coursePhaseId;
	}
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	public void setPhase(PhaseListingNameDto phase) {
		this.phase = phase;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public void setNumberOfDays(Integer numberOfDays) {
		this.numberOfDays = numberOfDays;
	}
	public void setCoefficient(int coefficient) {
		this.coefficient = coefficient;
	}
	public void setTarget(Integer target) {
		this.target = target;
	}
	public void setRatingFormId(String ratingFormId) {
		this.ratingFormId = ratingFormId;
	}
	public Long getCoursePhaseId() {
		return coursePhaseId;
	}
	public String getCourseId() {
		return courseId;
	}
	public PhaseListingNameDto getPhase() {
		return phase;
	}
	public String getObjectId() {
		return objectId;
	}
	public Integer getNumberOfDays() {
		return numberOfDays;
	}
	public int getCoefficient() {
		return coefficient;
	}
	public Integer getTarget() {
		return target;
	}
	public String getRatingFormId() {
		return ratingFormId;
	}
	@Override
	public String toString() {
		return "CoursePhaseDetailDto(coursePhaseId=" + this.getCoursePhaseId() + ", courseId=" + this.getCourseId()
				+ ", phase=" + this.getPhase() + ", objectId=" + this.getObjectId() + ", numberOfDays="
				+ this.getNumberOfDays() + ", coefficient=" + this.getCoefficient() + ", target=" + this.getTarget()
				+ ", ratingFormId=" + this.getRatingFormId() + ")";
	}
	public CoursePhaseDetailDto() {
	}
	/**
	 * Assigns each argument as given, so the phase object is shared with the caller, not copied.
	 */
	public CoursePhaseDetailDto(Long coursePhaseId, String courseId, PhaseListingNameDto phase, String objectId,
			Integer numberOfDays, int coefficient, Integer target, String ratingFormId) {
		this.coursePhaseId = coursePhaseId;
		this.courseId = courseId;
		this.phase = phase;
		this.objectId = objectId;
		this.numberOfDays = numberOfDays;
		this.coefficient = coefficient;
		this.target = target;
		this.ratingFormId = ratingFormId;
	}

	
}
