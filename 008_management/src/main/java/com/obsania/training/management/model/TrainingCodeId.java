/*
 * Holds the two-part key of TrainingCode, code id plus version, as the id class JPA uses to look
 * up and compare TrainingCode rows; its fields must match that entity's @Id fields by name and
 * type.
 */
package com.obsania.training.management.model;

import java.io.Serializable;

public class TrainingCodeId implements Serializable {
    private static final long serialVersionUID = 1L;

    private String trainingCodeId;
    private int version;

    public void setTrainingCodeId(final String trainingCodeId) {
        this.trainingCodeId = trainingCodeId;
    }

    public void setVersion(final int version) {
        this.version = version;
    }

    public String getTrainingCodeId() {
        return this.trainingCodeId;
    }

    public int getVersion() {
        return this.version;
    }
}
