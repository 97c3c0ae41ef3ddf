/*
 * Holds the two-part key of TrainingCode, code id plus version, as the id class JPA uses to look
 * up and compare TrainingCode rows; its fields must match that entity's @Id fields by name and
 * type.
 */
package com.obsania.training.management.model;

import java.io.Serializable;
import java.util.Objects;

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

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof TrainingCodeId)) return false;
        final TrainingCodeId other = (TrainingCodeId) o;
        return this.version == other.version && Objects.equals(this.trainingCodeId, other.trainingCodeId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.trainingCodeId, this.version);
    }
}
