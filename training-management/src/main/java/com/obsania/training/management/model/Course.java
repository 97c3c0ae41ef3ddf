/*
 * Maps one row of the Course table to a JPA entity that holds a course's training code reference,
 * department, request and course dates, rating weights and rating bands, with accessors and
 * constructors from Lombok. courseId is a string key with no generated value, so callers must set
 * it before saving. The training code is referenced by the pair trainingCodeId and
 * trainingCodeVersion, which are both declared non-null columns.
 */
package com.obsania.training.management.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;

/**
 * The all-arguments constructor takes the twenty-three instance fields in declaration order, so
 * reordering or adding fields changes every call to it. trainingCodeVersion is a primitive int, so
 * it cannot be null and reads 0 when never set. isRatingAttitude is a Boolean object, so Lombok
 * names its getter getIsRatingAttitude. The fields notGoodFrom and notGoodTo sit in the columns
 * ng_from and ng_to, so JPQL queries use the field names and native SQL uses the column names.
 */
@Setter
@Getter
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Table(name = "Course")
@Entity
public class Course implements Serializable {

    /**
     * Fixed serialization version for the Serializable entity; changing it makes instances
     * serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id khoa hoc
     */
    @Id
    @Column(name = "course_id", unique = true, nullable = false)
    private String courseId;

    /**
     * thong tin khoa hoc
     */
    @Column(name = "information")
    private String information;

    /**
     * id Training Code
     */
    @Column(name = "training_code_id", nullable = false)
    private String trainingCodeId;

    /**
     * version Training Code
     */
    @Column(name = "training_code_version", nullable = false)
    private int trainingCodeVersion;

    /**
     * id object
     */
    @Column(name = "object_id", nullable = false)
    private String objectId;

    /**
     * id Department
     */
    @Column(name = "department_id", nullable = false)
    private String departmentId;

    /**
     * Request Department
     */
    @Column(name = "request_department")
    private String requestDepartment;

    /**
     * Ngay yeu cau khoi theo phan cong
     */
    @Column(name = "request_date")
    private Date requestDate;

    /**
     * hinh thuc danh gia ki nang
     */
    @Column(name = "skill_percent")
    private Double skillPercent;

    /**
     * hinh thuc danh gia than thai
     */
    @Column(name = "attitude_percent")
    private Double attitudePercent;

    /**
     * muc danh gia khong dat tu
     */
    @Column(name = "ng_from")
    private Integer notGoodFrom;

    /**
     * muc danh gia khong dat den
     */
    @Column(name = "ng_to")
    private Integer notGoodTo;

    /**
     * muc danh gia dat tu
     */
    @Column(name = "ok_from")
    private Integer okFrom;

    /**
     * muc danh gia dat den
     */
    @Column(name = "ok_to")
    private Integer okTo;

    /**
     * Muc danh gia tot tu
     */
    @Column(name = "good_from")
    private Integer goodFrom;

    /**
     * Muc danh gia tot den
     */
    @Column(name = "good_to")
    private Integer goodTo;

    /**
     * ngay bat dau Course
     */
    @Column(name = "start_date")
    private Date startDate;

    /**
     * ngay ket thuc Course
     */
    @Column(name = "end_date")
    private Date endDate;

    /**
     * Danh gia than thai hay khong
     */
    @Column(name = "is_rating_attitude")
    private Boolean isRatingAttitude;

    /**
     * Ngay tao Course
     */
    @Column(name = "created")
    @CreatedDate
    private Date created;

    /**
     * Nguoi tao Course
     */
    @Column(name = "created_by")
    private String createdBy;

    /**
     * Ngay cap nhat Course
     */
    @Column(name = "updated")
    @LastModifiedDate
    private Date updated;

    /**
     * Nguoi cap nhat Course
     */
    @Column(name = "updated_by")
    private String updatedBy;
}
