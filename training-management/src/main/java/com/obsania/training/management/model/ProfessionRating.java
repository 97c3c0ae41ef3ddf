/*
 * Maps one ProfessionRating row: a score and note for a single rating item, scoped to a course
 * phase and an employee course by their numeric ids. Unlike most of its sibling entities, it is
 * not Serializable.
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
@Table(name = "ProfessionRating")
@Entity
public class ProfessionRating {

	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "profession_rating_id", unique = true, nullable = false)
	private Long professionRatingId;

	/**
	 * Both references are plain Long columns, not JPA associations, so no join, cascade or
	 * existence check happens here.
	 */
	@Column(name = "course_phase_id", nullable = false)
	private Long coursePhaseId;

	@Column(name = "employee_course_id", nullable = false)
	private Long employeeCourseId;

	@Column(name = "rating_item_id", nullable = false)
	private String ratingItemId;

	/**
	 * Field and column names differ: JPQL uses finalScore, while native SQL uses score.
	 */
	@Column(name = "score")
	private Integer finalScore;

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
