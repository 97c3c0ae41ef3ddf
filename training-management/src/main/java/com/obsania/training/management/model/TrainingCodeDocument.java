/*
 * Maps a link row in TrainingCode_Document that ties one version of a training code to one version
 * of a document. The link has its own database-generated numeric key. The code id and version and
 * the document id and version are plain columns with no JPA relationship, so nothing in this
 * mapping checks them against existing TrainingCode rows. TrainingCodeDocumentRepository loads
 * these rows by code id and version and deletes them by their own key.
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

@Table(name = "TrainingCode_Document")
@Entity
public class TrainingCodeDocument implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * With IDENTITY generation the database assigns the key on insert, so the field stays null on
     * a new object until it is saved. Spring Data's save treats a null key as a new entity and a
     * non-null key as an existing row to merge.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Column(name = "training_code_document_id", unique = true, nullable = false)
    private Long trainingCodeDocumentId;

    @Column(name = "training_code_id")
    private String trainingCodeId;

    /**
     * Together with trainingCodeId this matches the composite key of TrainingCode. As a primitive
     * int it defaults to 0 when unset.
     */
    @Column(name = "training_code_version")
    private int trainingCodeVersion;

    @Column(name = "document_id")
    private String documentId;

    /**
     * Version of the linked document, kept separate from the training code version; it also
     * defaults to 0.
     */
    @Column(name = "document_version")
    private int documentVersion;

    @Column(name = "created")
    @CreatedDate
    private Date created;

    @Column(name = "created_by")
    private String createdBy;

    /**
     * Carries Spring Data's last-modified marker; like created, it can also be set by hand through
     * the setter or the constructor.
     */
    @Column(name = "updated")
    @LastModifiedDate
    private Date updated;

    @Column(name = "updated_by")
    private String updatedBy;

    public void setTrainingCodeDocumentId(final Long trainingCodeDocumentId) {
        this.trainingCodeDocumentId = trainingCodeDocumentId;
    }

    public void setTrainingCodeId(final String trainingCodeId) {
        this.trainingCodeId = trainingCodeId;
    }

    public void setTrainingCodeVersion(final int trainingCodeVersion) {
        this.trainingCodeVersion = trainingCodeVersion;
    }

    public void setDocumentId(final String documentId) {
        this.documentId = documentId;
    }

    public void setDocumentVersion(final int documentVersion) {
        this.documentVersion = documentVersion;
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

    public Long getTrainingCodeDocumentId() {
        return this.trainingCodeDocumentId;
    }

    public String getTrainingCodeId() {
        return this.trainingCodeId;
    }

    public int getTrainingCodeVersion() {
        return this.trainingCodeVersion;
    }

    public String getDocumentId() {
        return this.documentId;
    }

    public int getDocumentVersion() {
        return this.documentVersion;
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
        return "TrainingCodeDocument(trainingCodeDocumentId=" + this.getTrainingCodeDocumentId() + ", trainingCodeId=" + this.getTrainingCodeId() + ", trainingCodeVersion=" + this.getTrainingCodeVersion() + ", documentId=" + this.getDocumentId() + ", documentVersion=" + this.getDocumentVersion() + ", created=" + this.getCreated() + ", createdBy=" + this.getCreatedBy() + ", updated=" + this.getUpdated() + ", updatedBy=" + this.getUpdatedBy() + ")";
    }

    public TrainingCodeDocument() {
    }

    /**
     * Parameter names let bean tools build the object by name. Passing a non-null
     * trainingCodeDocumentId gives an object that save would merge into that existing row instead
     * of inserting.
     */
    @ConstructorProperties({"trainingCodeDocumentId", "trainingCodeId", "trainingCodeVersion", "documentId", "documentVersion", "created", "createdBy", "updated", "updatedBy"})
    public TrainingCodeDocument(final Long trainingCodeDocumentId, final String trainingCodeId, final int trainingCodeVersion, final String documentId, final int documentVersion, final Date created, final String createdBy, final Date updated, final String updatedBy) {
        this.trainingCodeDocumentId = trainingCodeDocumentId;
        this.trainingCodeId = trainingCodeId;
        this.trainingCodeVersion = trainingCodeVersion;
        this.documentId = documentId;
        this.documentVersion = documentVersion;
        this.created = created;
        this.createdBy = createdBy;
        this.updated = updated;
        this.updatedBy = updatedBy;
    }
}
