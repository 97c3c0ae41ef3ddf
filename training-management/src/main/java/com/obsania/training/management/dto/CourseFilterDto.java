/*
 * Turns a set of optional course search criteria into SQL Server query text. filterBuilder extends
 * a row-selecting template, and filterBuilderCount extends a matching COUNT template. Each builder
 * appends one AND condition for every criterion that is set. Both templates join courses to a
 * per-course enrolment count, the Object table and the TrainingCode table, and both end in WHERE 1
 * = 1 so that every appended condition can begin with AND. The criteria fields and the two
 * templates are state shared by both builders, so a caller sets the criteria first and then calls
 * either builder.
 */
package com.obsania.training.management.dto;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Objects;

public class CourseFilterDto implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Each criterion below adds a condition only when it is non-null and, for strings, non-empty,
	 * so an empty string is treated the same as no filter.
	 */
	private String courseId;
	private String information;
	private String trainingCodeId;
	private String objectName;
	/**
	 * Matched with = rather than LIKE, so 3 returns only courses with exactly three enrolled
	 * employees; null skips the condition.
	 */
	private Integer numberOfEmployee;
	/**
	 * The date criteria are kept as text and matched as substrings of the column rendered by
	 * CONVERT style 21 (yyyy-mm-dd hh:mi:ss.mmm), so a partial value such as a date prefix matches
	 * every time that starts with it.
	 */
	private String startDate;
	private String endDate;
	private String updated;
	private String updatedBy;
	@JsonIgnore
	private String queryFilter = "select c.course_id as course_id, c.information as information , tc.training_code_id as training_code_id, o.object_name as object_name, count_employee.number_of_employee as number_of_employee, c.start_date as start_date, c.end_date as end_date, c.updated as updated, c.updated_by as updated_by\r\n"
			+ "from Course c\r\n" + "INNER JOIN (select Course.course_id, COUNT(Employee_Course.employee_course_id) as number_of_employee\r\n"
			+ "From Course\r\n" + "LEFT JOIN Employee_Course ON Course.course_id = Employee_Course.course_id\r\n"
			+ "GROUP BY Course.course_id) count_employee ON count_employee.course_id = c.course_id\r\n"
			+ "INNER JOIN Object o ON o.object_id = c.object_id\r\n"
			+ "INNER JOIN TrainingCode tc ON tc.training_code_id = c.training_code_id\r\n" + "WHERE 1 = 1";
	/**
	 * Count template with the same FROM and joins as queryFilter; COUNT(distinct c.course_id)
	 * gives the number of matching courses, which agrees with the row query only while both carry
	 * the same joins and conditions.
	 */
	@JsonIgnore
	private String queryFilterCount = "SELECT COUNT(distinct(c.course_id))\r\n" 
			+ "from Course c\r\n" + "INNER JOIN (select Course.course_id, COUNT(Employee_Course.employee_course_id) as number_of_employee\r\n"
			+ "From Course\r\n" + "LEFT JOIN Employee_Course ON Course.course_id = Employee_Course.course_id\r\n"
			+ "GROUP BY Course.course_id) count_employee ON count_employee.course_id = c.course_id\r\n"
			+ "INNER JOIN Object o ON o.object_id = c.object_id\r\n"
			+ "INNER JOIN TrainingCode tc ON tc.training_code_id = c.training_code_id\r\n" + "WHERE 1 = 1";
	
	// Doubles single quotes so a value cannot leave its SQL string literal.
	private static String escape(String value) {
		// Example: it's becomes it''s, which SQL reads back as it's inside the quoted literal. The
		// argument must be non-null, and each caller checks that before calling.
		return value.replace("'", "''");
	}
	
	public String filterBuilder() {
		// Starts from the current queryFilter; if that has been set to null, the StringBuilder
		// constructor throws a NullPointerException.
		StringBuilder builder = new StringBuilder(queryFilter);
		
		// Example: courseId C1 appends AND c.course_id like '%C1%' with a space on each side, so
		// any id containing C1 matches.
		if (! Objects.isNull(courseId) && ! courseId.isEmpty()) {
			builder.append(" AND c.course_id like " + "\'%" + escape(courseId) + "%\'" + " ");
		}
		if (! Objects.isNull(information) && ! information.isEmpty()) {
			// The N prefix makes the literal a Unicode string, so non-ASCII text in information is
			// compared as nvarchar.
			builder.append(" AND c.information like N" + "\'%" + escape(information) + "%\'" + " ");
		}
		if (! Objects.isNull(startDate) && ! startDate.isEmpty()) {
			builder.append(" AND convert(varchar, c.start_date, 21) like " + "\'%" + escape(startDate) + "%\'" + " ");
		}
		if (! Objects.isNull(endDate) && ! endDate.isEmpty()) {
			builder.append(" AND convert(varchar, c.end_date, 21) like " + "\'%" + escape(endDate) + "%\'" + " ");
		}
		if (! Objects.isNull(trainingCodeId) && ! trainingCodeId.isEmpty()) {
			builder.append(" AND tc.training_code_id like " + "\'%" + escape(trainingCodeId) + "%\'" + " ");
		}
		if (! Objects.isNull(objectName) && ! objectName.isEmpty()) {
			builder.append(" AND o.object_name like N" + "\'%" + escape(objectName) + "%\'" + " ");
		}
		if (! Objects.isNull(numberOfEmployee)) {
			// The Integer is appended as a bare number without quotes, since it can only render as
			// digits and a sign. It has no trailing space, but every following clause starts with
			// one.
			builder.append(" AND count_employee.number_of_employee = " + numberOfEmployee);
		}
		if (! Objects.isNull(updated) && ! updated.isEmpty()) {
			builder.append(" AND convert(varchar, c.updated, 21) like " + "\'%" + escape(updated) + "%\'" + " ");
		}
		if (! Objects.isNull(updatedBy) && ! updatedBy.isEmpty()) {
			builder.append(" AND c.updated_by like " + "\'%" + escape(updatedBy) + "%\'" + " ");
		}
		
		return builder.toString();
	}
	
	public String filterBuilderCount() {
		// Appends the same conditions in the same order as filterBuilder, but to queryFilterCount.
		// A criterion added to one builder must be added to the other, or the total count will
		// disagree with the returned rows.
		StringBuilder builder = new StringBuilder(queryFilterCount);
		
		if (! Objects.isNull(courseId) && ! courseId.isEmpty()) {
			builder.append(" AND c.course_id like " + "\'%" + escape(courseId) + "%\'" + " ");
		}
		if (! Objects.isNull(information) && ! information.isEmpty()) {
			builder.append(" AND c.information like N" + "\'%" + escape(information) + "%\'" + " ");
		}
		if (! Objects.isNull(startDate) && ! startDate.isEmpty()) {
			builder.append(" AND convert(varchar, c.start_date, 21) like " + "\'%" + escape(startDate) + "%\'" + " ");
		}
		if (! Objects.isNull(endDate) && ! endDate.isEmpty()) {
			builder.append(" AND convert(varchar, c.end_date, 21) like " + "\'%" + escape(endDate) + "%\'" + " ");
		}
		if (! Objects.isNull(trainingCodeId) && ! trainingCodeId.isEmpty()) {
			builder.append(" AND tc.training_code_id like " + "\'%" + escape(trainingCodeId) + "%\'" + " ");
		}
		if (! Objects.isNull(objectName) && ! objectName.isEmpty()) {
			builder.append(" AND o.object_name like N" + "\'%" + escape(objectName) + "%\'" + " ");
		}
		if (! Objects.isNull(numberOfEmployee)) {
			builder.append(" AND count_employee.number_of_employee = " + numberOfEmployee);
		}
		if (! Objects.isNull(updated) && ! updated.isEmpty()) {
			builder.append(" AND convert(varchar, c.updated, 21) like " + "\'%" + escape(updated) + "%\'" + " ");
		}
		if (! Objects.isNull(updatedBy) && ! updatedBy.isEmpty()) {
			builder.append(" AND c.updated_by like " + "\'%" + escape(updatedBy) + "%\'" + " ");
		}
		
		return builder.toString();
	}
	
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
	public void setNumberOfEmployee(Integer numberOfEmployee) {
		this.numberOfEmployee = numberOfEmployee;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setUpdated(String updated) {
		this.updated = updated;
	}
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}
	/**
	 * Replacing either template changes the base SQL for every later builder call; the replacement
	 * must still end in a clause that AND conditions can follow.
	 */
	public void setQueryFilter(String queryFilter) {
		this.queryFilter = queryFilter;
	}
	public void setQueryFilterCount(String queryFilterCount) {
		this.queryFilterCount = queryFilterCount;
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

	public Integer getNumberOfEmployee() {
		return numberOfEmployee;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getUpdated() {
		return updated;
	}

	public String getUpdatedBy() {
		return updatedBy;
	}

	public String getQueryFilter() {
		return queryFilter;
	}

	public String getQueryFilterCount() {
		return queryFilterCount;
	}

	@Override
	public String toString() {
		// Prints both SQL templates in full along with the criteria.
		return "CourseFilterDto(courseId=" + this.getCourseId() + ", information=" + this.getInformation()
				+ ", trainingCodeId=" + this.getTrainingCodeId() + ", objectName=" + this.getObjectName()
				+ ", numberOfEmployee=" + this.getNumberOfEmployee() + ", startDate=" + this.getStartDate()
				+ ", endDate=" + this.getEndDate() + ", updated=" + this.getUpdated() + ", updatedBy="
				+ this.getUpdatedBy() + ", queryFilter=" + this.getQueryFilter() + ", queryFilterCount="
				+ this.getQueryFilterCount() + ")";
	}

	public CourseFilterDto() {
	}

	/**
	 * Takes both templates as arguments, so a caller using this constructor must supply non-null
	 * SQL or the builders will throw; the no-argument constructor keeps the default templates.
	 */
	public CourseFilterDto(String courseId, String information, String trainingCodeId, String objectName,
			Integer numberOfEmployee, String startDate, String endDate, String updated, String updatedBy,
			String queryFilter, String queryFilterCount) {
		this.courseId = courseId;
		this.information = information;
		this.trainingCodeId = trainingCodeId;
		this.objectName = objectName;
		this.numberOfEmployee = numberOfEmployee;
		this.startDate = startDate;
		this.endDate = endDate;
		this.updated = updated;
		this.updatedBy = updatedBy;
		this.queryFilter = queryFilter;
		this.queryFilterCount = queryFilterCount;
	}

}
