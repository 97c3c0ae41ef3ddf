/*
 * Maps one Employee_Course row, linking an employee id to a course id under a database-generated
 * key, plus creation and update audit fields; Lombok supplies accessors, constructors and
 * toString.
 */
package com.obsania.training.management.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString
@Table(name = "Employee_Course")
@Entity
public class EmployeeCourse implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The rating entities hold this generated key in their employeeCourseId fields as a plain
	 * Long, not as a JPA relation.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "employee_course_id", unique = true, nullable = false)
	private Long employeeCourseId;

	/**
	 * Both ids are Strings marked nullable=false, so saving with either left null is rejected.
	 */
	@Column(name = "course_id", nullable = false)
	private String courseId;

	@Column(name = "employee_id", nullable = false)
	private String employeeId;

	@Column(name = "created")
	@CreatedDate
	private Date created;

	@Column(name = "created_by")
	private String createdBy;

	@Column(name = "updated")
	@LastModifiedDate
	private Date updated;

	@Column(name = "updated_by")
	private String updatedBy;

}
