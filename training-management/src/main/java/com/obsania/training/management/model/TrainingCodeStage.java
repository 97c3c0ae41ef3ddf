/*
 * Maps a link row in TrainingCode_Stage that attaches a stage to one version of a training code.
 * Each row has its own database-generated key. The code id, code version and stage id are plain
 * columns with no JPA relationship. TrainingCodeStageRepository queries them, including a native
 * join against the Stage and TrainingCode tables on the stage_id and training_code_id columns.
 */
package com.obsania.training.management.model;

import java.beans.ConstructorProperties;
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

@Table(name = "TrainingCode_Stage")
@Entity
public class TrainingCodeStage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The database fills this on insert under IDENTITY generation, so it is null until saved; the
     * repository deletes single links by this value.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "training_code_stage_id", unique = true, nullable = false)
    private Long trainingCodeStageId;

    @Column(name = "training_code_id")
    private String trainingCodeId;

    /**
     * Paired with trainingCodeId to name one TrainingCode version; the native department query
     * filters on this column as training_code_version. Defaults to 0 when never set.
     */
    @Column(name = "training_code_version")
    private int trainingCodeVersion;

    /**
     * Inner-joined to Stage.stage_id in the repository's department query, so a link whose stage
     * id has no Stage row is left out of that query's results.
     */
    @Column(name = "stage_id")
    private String stageId;

    @Column(name = "created")
    @CreatedDate
    private Date created;

    @Column(name = "created_by")
    private String createdBy;

    /**
     * Carries Spring Data's last-modified marker; the setter and constructor can also set it
     * directly.
     */
    @Column(name = "updated")
    @LastModifiedDate
    private Date updated;

    @Column(name = "updated_by")
    private String updatedBy;

    public void setTrainingCodeStageId(final Long trainingCodeStageId) {
        this.trainingCodeStageId = trainingCodeStageId;
    }

    public void setTrainingCodeId(final String trainingCodeId) {
        this.trainingCodeId = trainingCodeId;
    }

    public void setTrainingCodeVersion(final int trainingCodeVersion) {
        this.trainingCodeVersion = trainingCodeVersion;
    }

    public void setStageId(final String stageId) {
        this.stageId = stageId;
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

    public Long getTrainingCodeStageId() {
        return this.trainingCodeStageId;
    }

    public String getTrainingCodeId() {
        return this.trainingCodeId;
    }

    public int getTrainingCodeVersion() {
        return this.trainingCodeVersion;
    }

    public String getStageId() {
        return this.stageId;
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

    public String toString() {
        return "TrainingCodeStage(trainingCodeStageId=" + this.getTrainingCodeStageId() + ", trainingCodeId=" + this.getTrainingCodeId() + ", trainingCodeVersion=" + this.getTrainingCodeVersion() + ", stageId=" + this.getStageId() + ", created=" + this.getCreated() + ", createdBy=" + this.getCreatedBy() + ", updated=" + this.getUpdated() + ", updatedBy=" + this.getUpdatedBy() + ")";
    }

    public TrainingCodeStage() {
    }

    /**
     * Lists the parameter names so bean tools can bind arguments by name. The first argument is
     * the generated key; if it is non-null, Spring Data's save merges into that row instead of
     * inserting.
     */
    @ConstructorProperties({"trainingCodeStageId", "trainingCodeId", "trainingCodeVersion", "stageId", "created", "createdBy", "updated", "updatedBy"})
    public TrainingCodeStage(final Long trainingCodeStageId, final String trainingCodeId, final int trainingCodeVersion, final String stageId, final Date created, final String createdBy, final Date updated, final String updatedBy) {
        this.trainingCodeStageId = trainingCodeStageId;
        this.trainingCodeId = trainingCodeId;
        this.trainingCodeVersion = trainingCodeVersion;
        this.stageId = stageId;
        this.created = created;
        this.createdBy = createdBy;
        this.updated = updated;
        this.updatedBy = updatedBy;
    }
}
