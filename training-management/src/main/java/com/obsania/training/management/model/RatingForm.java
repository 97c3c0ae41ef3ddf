/*
 * Maps a RatingForm row: a string id and a name, where the id matches the value CoursePhase keeps
 * in ratingFormId.
 */
package com.obsania.training.management.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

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
@Table(name = "RatingForm")
@Entity
public class RatingForm implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * No generator is declared, so the caller must set this id before persisting.
	 */
	@Id
	@Column(name = "rating_form_id", unique = true, nullable = false)
	private String ratingFormId;

	@Column(name = "rating_form_name")
	private String ratingFormName;

}
