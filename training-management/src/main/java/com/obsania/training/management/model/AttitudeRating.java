/*
 * Maps one row of the AttitudeRating table to a JPA entity whose accessors, toString and
 * constructors come from Lombok. The database assigns attitudeRatingId through an identity column,
 * so a new instance is saved with that field left null and holds the id after the insert.
 * employeeCourseId and ratingItemId are declared as non-null columns, while every other column may
 * be empty.
 */
package com.obsania.training.management.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;

@Setter
@Getter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "AttitudeRating")
@Entity
public class AttitudeRating {

    /**
     * id cua AttitudeRating
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "attitude_rating_id", unique = true, nullable = false)
    private Long attitudeRatingId;

    /**
     * id cua EmployeeCourse
     */
    @Column(name = "employee_course_id", nullable = false)
    private Long employeeCourseId;

    /**
     * ma Rating Item
     */
    @Column(name = "rating_item_id", nullable = false)
    private String ratingItemId;

    /**
     * prd
     */
    @Column(name = "prd")
    private Boolean prd;

    /**
     * pd
     */
    @Column(name = "pd")
    private Boolean pd;

    /**
     * ghi chu danh gia
     */
    @Column(name = "note")
    private String note;

    /**
     * Ngay tao AttitudeRating
     */
    @Column(name = "created")
    @CreatedDate
    private Date created;

    /**
     * Nguoi tao AttitudeRating
     */
    @Column(name = "created_by")
    private String createdBy;

    /**
     * Ngay cap nhat AttitudeRating
     */
    @Column(name = "updated")
    @LastModifiedDate
    private Date updated;

    /**
     * Nguoi cap nhat AttitudeRating
     */
    @Column(name = "updated_by")
    private String updatedBy;
}
