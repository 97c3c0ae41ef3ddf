/*
 * Maps one TheoryRating row: a single optional score and note recorded for a course phase within
 * an employee course, keyed by a database-generated id and carrying audit fields.
 */
package com.obsania.training.management.model;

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
@Table(name = "TheoryRating")
@Entity
public class TheoryRating {

	/**
	 * Lombok's all-args constructor takes the fields in declaration order, starting with this id,
	 * so reordering fields changes its signature.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "theory_rating_id", unique = true, nullable = false)
	private Long theoryRatingId;

	@Column(name = "course_phase_id", nullable = false)
	private Long coursePhaseId;

	@Column(name = "employee_course_id", nullable = false)
	private Long employeeCourseId;

	/**
	 * This is a nullable Integer, so a missing score stays null instead of defaulting to 0.
	 */
	@Column(name = "score")
	private Integer score;

	@Column(name = "note")
	private String note;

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
