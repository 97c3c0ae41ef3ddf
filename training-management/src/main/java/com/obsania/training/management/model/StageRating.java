/*
 * Maps one StageRating row: stage-level values for a course phase and an employee course, with an
 * optional product id, the numeric fields xxHSL, first and second, an employee count and a note.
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

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The class declares no constructors, so the implicit no-argument one serves JPA; adding any
 * constructor removes it.
 */
@Setter
@Getter
@ToString
@Table(name = "StageRating")
@Entity
public class StageRating {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "stage_rating_id", unique = true, nullable = false)
	private Long stageRatingId;

	@Column(name = "course_phase_id", nullable = false)
	private Long coursePhaseId;

	@Column(name = "employee_course_id", nullable = false)
	private Long employeeCourseId;

	@Column(name = "stage_id", nullable = false)
	private String stageId;

	@Column(name = "product_id")
	private String productId;

	/**
	 * Wrapper types are marked nullable=false, so the Java field may hold null, but saving it that
	 * way is rejected.
	 */
	@Column(name = "xx_hsl", nullable = false)
	private Double xxHSL;

	@Column(name = "number_of_employee", nullable = false)
	private Integer numberOfEmployee;

	@Column(name = "first", nullable = false)
	private Double first;

	@Column(name = "second", nullable = false)
	private Double second;

	@Column(name = "note")
	private String note;

	@Column(name = "created")
	@CreatedDate
	private Date created;

	@Column(name = "created_by")
	private String createdBy;

	/**
	 * Spring Data auditing sets this on each save when auditing applies to this entity.
	 */
	@Column(name = "updated")
	@LastModifiedDate
	private Date updated;

	@Column(name = "updated_by")
	private String updatedBy;

}
