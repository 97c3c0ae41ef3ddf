/*
 * Carries the full set of values describing one course. These are its identifiers, skill and
 * attitude percentages, start, end and request times held as Long values, and the assigned staff.
 * It also holds three score bands, each bounded by a from and a to value, and a list of per-phase
 * details. It has no logic: each field has a plain getter and setter, and the all-arguments
 * constructor assigns every field in declaration order.
 */
package com.obsania.training.management.dto;

import java.util.ArrayList;
import java.util.List;

public class CourseInfoDto {
	private String courseId;
	private String information;
	private String trainingCodeId;
	private String objectId;
	private String departmentId;
	/**
	 * Boxed Double, so a percentage may be absent (null) rather than zero; nothing here checks a
	 * range or that the two percentages add up to any total.
	 */
	private Double skillPercent;
	private Double attitudePercent;
	/**
	 * Times are plain Long values with no unit or zone attached in this class; any conversion
	 * happens where they are produced or read.
	 */
	private Long dateStart;
	private Long dateEnd;
	private Long dateRequest;
	private String requestDepartment;
	/**
	 * Starts as an empty ArrayList, so a default-built object returns a usable list. However,
	 * setListStaff and the constructor store whatever reference they are given, including null,
	 * and share it with the caller.
	 */
	private List<String> listStaff = new ArrayList<String>();
	/**
	 * Three bands, not good, ok and good, each given by a from and a to value; this class does not
	 * check that from is at most to or that the bands do not overlap.
	 */
	private Integer notGoodFrom;
	private Integer notGoodTo;
	private Integer okFrom;
	private Integer okTo;
	private Integer goodFrom;
	private Integer goodTo;
	/**
	 * Has the same empty-list default and the same reference sharing through the setter and
	 * constructor as listStaff.
	 */
	private List<CoursePhaseInfoDto> listPhase = new ArrayList<CoursePhaseInfoDto>();
	/**
	 * Primitive int, so it reads 0 when never set rather than null.
	 */
	private int trainingCodeVersion;
	/**
	 * Boxed Boolean, so it can be true, false or null. The accessors getIsRatingAttitude and
	 * setIsRatingAttitude give bean tools a property named isRatingAttitude.
	 */
	private Boolean isRatingAttitude;
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	public void setInformation(String information) {
		this.information = information;
	}
	public void setTrainingCodeId(String trainingCodeId) {
		this.trainingCodeId = trainingCodeId;
	}
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}
	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}
	public void setSkillPercent(Double skillPercent) {
		this.skillPercent = skillPercent;
	}
	public void setAttitudePercent(Double attitudePercent) {
		this.attitudePercent = attitudePercent;
	}
	public void setDateStart(Long dateStart) {
		this.dateStart = dateStart;
	}
	public void setDateEnd(Long dateEnd) {
		this.dateEnd = dateEnd;
	}
	public void setDateRequest(Long dateRequest) {
		this.dateRequest = dateRequest;
	}
	public void setRequestDepartment(String requestDepartment) {
		this.requestDepartment = requestDepartment;
	}
	public void setListStaff(List<String> listStaff) {
		this.listStaff = listStaff;
	}
	public void setNotGoodFrom(Integer notGoodFrom) {
		this.notGoodFrom = notGoodFrom;
	}
	public void setNotGoodTo(Integer notGoodTo) {
		this.notGoodTo = notGoodTo;
	}
	public void setOkFrom(Integer okFrom) {
		this.okFrom = okFrom;
	}
	public void setOkTo(Integer okTo) {
		this.okTo = okTo;
	}
	public void setGoodFrom(Integer goodFrom) {
		this.goodFrom = goodFrom;
	}
	public void setGoodTo(Integer goodTo) {
		this.goodTo = goodTo;
	}
	public void setListPhase(List<CoursePhaseInfoDto> listPhase) {
		this.listPhase = listPhase;
	}
	public void setTrainingCodeVersion(int trainingCodeVersion) {
		this.trainingCodeVersion = trainingCodeVersion;
	}
	public void setIsRatingAttitude(Boolean isRatingAttitude) {
		this.isRatingAttitude = isRatingAttitude;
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
	public String getObjectId() {
		return objectId;
	}
	public String getDepartmentId() {
		return departmentId;
	}
	public Double getSkillPercent() {
		return skillPercent;
	}
	public Double getAttitudePercent() {
		return attitudePercent;
	}
	public Long getDateStart() {
		return dateStart;
	}
	public Long getDateEnd() {
		return dateEnd;
	}
	public Long getDateRequest() {
		return dateRequest;
	}
	public String getRequestDepartment() {
		return requestDepartment;
	}
	public List<String> getListStaff() {
		return listStaff;
	}
	public Integer getNotGoodFrom() {
		return notGoodFrom;
	}
	public Integer getNotGoodTo() {
		return notGoodTo;
	}
	public Integer getOkFrom() {
		return okFrom;
	}
	public Integer getOkTo() {
		return okTo;
	}
	public Integer getGoodFrom() {
		return goodFrom;
	}
	public Integer getGoodTo() {
		return goodTo;
	}
	public List<CoursePhaseInfoDto> getListPhase() {
		return listPhase;
	}
	public int getTrainingCodeVersion() {
		return trainingCodeVersion;
	}
	public Boolean getIsRatingAttitude() {
		return isRatingAttitude;
	}
	@Override
	public String toString() {
		// Includes both lists, whose text comes from List.toString and therefore from each
		// CoursePhaseInfoDto's own toString.
		return "CourseInfoDto(courseId=" + this.getCourseId() + ", information=" + this.getInformation()
				+ ", trainingCodeId=" + this.getTrainingCodeId() + ", objectId=" + this.getObjectId() + ", departmentId="
				+ this.getDepartmentId() + ", skillPercent=" + this.getSkillPercent() + ", attitudePercent="
				+ this.getAttitudePercent() + ", dateStart=" + this.getDateStart() + ", dateEnd=" + this.getDateEnd()
				+ ", dateRequest=" + this.getDateRequest() + ", requestDepartment=" + this.getRequestDepartment()
				+ ", listStaff=" + this.getListStaff() + ", notGoodFrom=" + this.getNotGoodFrom() + ", notGoodTo="
				+ this.getNotGoodTo() + ", okFrom=" + this.getOkFrom() + ", okTo=" + this.getOkTo() + ", goodFrom="
				+ this.getGoodFrom() + ", goodTo=" + this.getGoodTo() + ", listPhase=" + this.getListPhase()
				+ ", trainingCodeVersion=" + this.getTrainingCodeVersion() + ", isRatingAttitude="
				+ this.getIsRatingAttitude() + ")";
	}
	/**
	 * Leaves both lists as new empty ArrayLists, every boxed field null and trainingCodeVersion 0.
	 */
	public CourseInfoDto() {
	}
	/**
	 * Assigns every field directly, so passing null for either list replaces the empty-list
	 * default with null.
	 */
	public CourseInfoDto(String courseId, String information, String trainingCodeId, String objectId,
			String departmentId, Double skillPercent, Double attitudePercent, Long dateStart, Long dateEnd,
			Long dateRequest, String requestDepartment, List<String> listStaff, Integer notGoodFrom, Integer notGoodTo,
			Integer okFrom, Integer okTo, Integer goodFrom, Integer goodTo, List<CoursePhaseInfoDto> listPhase,
			int trainingCodeVersion, Boolean isRatingAttitude) {
		this.courseId = courseId;
		this.information = information;
		this.trainingCodeId = trainingCodeId;
		this.objectId = objectId;
		this.departmentId = departmentId;
		this.skillPercent = skillPercent;
		this.attitudePercent = attitudePercent;
		this.dateStart = dateStart;
		this.dateEnd = dateEnd;
		this.dateRequest = dateRequest;
		this.requestDepartment = requestDepartment;
		this.listStaff = listStaff;
		this.notGoodFrom = notGoodFrom;
		this.notGoodTo = notGoodTo;
		this.okFrom = okFrom;
		this.okTo = okTo;
		this.goodFrom = goodFrom;
		this.goodTo = goodTo;
		this.listPhase = listPhase;
		this.trainingCodeVersion = trainingCodeVersion;
		this.isRatingAttitude = isRatingAttitude;
	}

	
	
}
