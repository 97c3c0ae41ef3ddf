/*
 * Maps one Course_Phase row to a JPA entity that ties a course id and a phase id to an object id,
 * a rating form id and scoring settings, with audit fields; Lombok generates accessors, both
 * constructors and toString.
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
@Table(name = "Course_Phase")
@Entity
public class CoursePhase implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The database assigns this key on insert (IDENTITY), so it stays null until the entity is
	 * saved.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "course_phase_id", unique = true, nullable = false)
	private Long coursePhaseId;

	@Column(name = "course_id", nullable = false)
	private String courseId;

	@Column(name = "phase_id", nullable = false)
	private String phaseId;

	@Column(name = "object_id", nullable = false)
	private String objectId;

	@Column(name = "number_of_days")
	private Integer numberOfDays;

	@Column(name = "rating_form_id", nullable = false)
	private String ratingFormId;

	/**
	 * Primitive int, so an unset coefficient is stored as 0 rather than null.
	 */
	@Column(name = "coefficient", nullable = false)
	private int coefficient;

	@Column(name = "target")
	private Integer target;

	@Column(name = "percent_require")
	private Integer percentRequire;

	/**
	 * Spring Data auditing fills this on first save only when auditing is applied to the entity.
	 */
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
