/*
 * Holds one row of the course listing. Its fields line up one to one with the column aliases
 * selected by CourseFilterDto's row template, but the three time columns are typed as
 * java.util.Date instead of the text CourseFilterDto filters on.
 */
package com.obsania.training.management.dto;

import java.io.Serializable;
import java.util.Date;

public class CourseListingDto implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private String courseId;
	private String information;
	private String trainingCodeId;
	private String objectName;
	/**
	 * Primitive int, so a row always has a count, 0 when unset; the listing query's LEFT JOIN
	 * count also yields 0 for a course with no enrolled employees.
	 */
	private int numberOfEmployee;
	/**
	 * Date objects are stored and returned by reference, so changing a returned Date changes this
	 * object's value.
	 */
	private Date startDate;
	private Date endDate;
	private Date updated;
	private String updatedBy;
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	public void setInformation(String information) {
		this.information = information;
	}
	public void setTrainingCodeId(String trainingCodeId) {
		this.trainingCodeId = trainingCodeId;
	}
	public void setObjectName(String objectName) {
		this.objectName = objectName;
	}
	public void setNumberOfEmployee(int numberOfEmployee) {
		this.numberOfEmployee = numberOfEmployee;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public void setUpdated(Date updated) {
		this.updated = updated;
	}
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}
	public String getCourseId() {
		return courseId;
	}
	public String getInformation() {
		return information;
	}
	public String getTrainingCodeId() {
		return trainingCodeId;
	}
	public String getObjectName() {
		return objectName;
	}
	public int getNumberOfEmployee() {
		return numberOfEmployee;
	}
	public Date getStartDate() {
		return startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public Date getUpdated() {
		return updated;
	}
	public String getUpdatedBy() {
		return updatedBy;
	}
	@Override
	public String toString() {
		// Date fields print through Date.toString, which uses the JVM's default time zone.
		return "CourseListingDto(courseId=" + this.getCourseId() + ", information=" + this.getInformation()
				+ ", trainingCodeId=" + this.getTrainingCodeId() + ", objectName=" + this.getObjectName()
				+ ", numberOfEmployee=" + this.getNumberOfEmployee() + ", startDate=" + this.getStartDate()
				+ ", endDate=" + this.getEndDate() + ", updated=" + this.getUpdated() + ", updatedBy="
				+ this.getUpdatedBy() + ")";
	}
	public CourseListingDto() {
	}
	/**
	 * Argument order matches the field order and the order of the listing query's select list.
	 */
	public CourseListingDto(String courseId, String information, String trainingCodeId, String objectName,
			int numberOfEmployee, Date startDate, Date endDate, Date updated, String updatedBy) {
		this.courseId = courseId;
		this.information = information;
		this.trainingCodeId = trainingCodeId;
		this.objectName = objectName;
		this.numberOfEmployee = numberOfEmployee;
		this.startDate = startDate;
		this.endDate = endDate;
		this.updated = updated;
		this.updatedBy = updatedBy;
	}
	

	
}
