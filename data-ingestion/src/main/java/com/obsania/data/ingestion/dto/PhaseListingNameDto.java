/*
 * Pairs a phase id with its name and nothing else, with no note and no BaseDto parent, unlike
 * PhaseDto. It only stores, returns and prints the two values.
 */
package com.obsania.data.ingestion.dto;

public class PhaseListingNameDto {
    private String phaseId;
    private String phaseName;

    public void setPhaseId(final String phaseId) {
        this.phaseId = phaseId;
    }

    public void setPhaseName(final String phaseName) {
        this.phaseName = phaseName;
    }

    public String getPhaseId() {
        return this.phaseId;
    }

    public String getPhaseName() {
        return this.phaseName;
    }

    @Override
    public String toString() {
        return "PhaseListingNameDto(phaseId=" + this.getPhaseId() + ", phaseName=" + this.getPhaseName() + ")";
    }

    public PhaseListingNameDto() {
    }

    public PhaseListingNameDto(final String phaseId, final String phaseName) {
        this.phaseId = phaseId;
        this.phaseName = phaseName;
    }

    
}
