/*
 * Maps one version of a training code to the TrainingCode table, keyed by the pair of code id and
 * version number, so each version is stored as its own row. The key pair is mirrored in
 * TrainingCodeId, which JPA uses as the id class; the other fields are plain columns plus creation
 * and update stamps. Instances are filled either through the no-arg constructor and setters or
 * through the all-fields constructor.
 */
package com.obsania.training.management.model;

import java.beans.ConstructorProperties;
import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;

import org.springframework.data.annotation.CreatedDate;
import org.springframework.data.annotation.LastModifiedDate;

@Table(name = "TrainingCode")
@Entity
@IdClass(TrainingCodeId.class)
public class TrainingCode implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    @Column(name = "training_code_id", nullable = false)
    private String trainingCodeId;

    /**
     * Second half of the composite key. Because it is a primitive int, it defaults to 0 when
     * unset, so a new instance with no version set is keyed as version 0. It is an ordinary
     * column, not a JPA optimistic-lock field, so nothing increments it on update.
     */
    @Id
    @Column(name = "version")
    private int version;

    @Column(name = "information")
    private String information;

    @Column(name = "department_id")
    private String departmentId;

    @Column(name = "object_id")
    private String objectId;

    /**
     * Carries Spring Data's creation-date marker; the setter and the full constructor can also set
     * it directly.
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

    public void setTrainingCodeId(final String trainingCodeId) {
        this.trainingCodeId = trainingCodeId;
    }

    public void setVersion(final int version) {
        this.version = version;
    }

    public void setInformation(final String information) {
        this.information = information;
    }

    public void setDepartmentId(final String departmentId) {
        this.departmentId = departmentId;
    }

    public void setObjectId(final String objectId) {
        this.objectId = objectId;
    }

    public void setCreated(final Date created) {
        this.created = created;
    }

    public void setCreatedBy(final String createdBy) {
        this.createdBy = createdBy;
    }

    public void setUpdated(final Date updated) {
        this.updated = updated;
    }

    public void setUpdatedBy(final String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getTrainingCodeId() {
        return this.trainingCodeId;
    }

    public int getVersion() {
        return this.version;
    }

    public String getInformation() {
        return this.information;
    }

    public String getDepartmentId() {
        return this.departmentId;
    }

    public String getObjectId() {
        return this.objectId;
    }

    public Date getCreated() {
        return this.created;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public Date getUpdated() {
        return this.updated;
    }

    public String getUpdatedBy() {
        return this.updatedBy;
    }

    /**
     * Builds the text from the getters in declaration order; null fields print as "null" and dates
     * use Date's own toString format.
     */
    public String toString() {
        return "TrainingCode(trainingCodeId=" + this.getTrainingCodeId()
                + ", version=" + this.getVersion()
                + ", information=" + this.getInformation()
                + ", departmentId=" + this.getDepartmentId()
                + ", objectId=" + this.getObjectId()
                + ", created=" + this.getCreated()
                + ", createdBy=" + this.getCreatedBy()
                + ", updated=" + this.getUpdated()
                + ", updatedBy=" + this.getUpdatedBy()
                + ")";
    }

    public TrainingCode() {
    }

    /**
     * Names each parameter so bean tools such as JSON mappers can build the object through this
     * constructor, matching arguments by name in the listed order.
     */
    @ConstructorProperties({"trainingCodeId", "version", "information", "departmentId", "objectId", "created", "createdBy", "updated", "updatedBy"})
    public TrainingCode(final String trainingCodeId, final int version, final String information, final String departmentId, final String objectId, final Date created, final String createdBy, final Date updated, final String updatedBy) {
        this.trainingCodeId = trainingCodeId;
        this.version = version;
        this.information = information;
        this.departmentId = departmentId;
        this.objectId = objectId;
        this.created = created;
        this.createdBy = createdBy;
        this.updated = updated;
        this.updatedBy = updatedBy;
    }
}
