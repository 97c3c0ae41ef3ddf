/*
 * Carries one phase's id, name and note in addition to whatever BaseDto holds, with plain
 * accessors and a text form that prints only these three fields.
 */
package com.obsania.data.ingestion.dto;

import com.obsania.common.dto.BaseDto;

public class PhaseDto extends BaseDto{
    private String phaseId;
    private String phaseName;
    private String note;

    public void setPhaseId(final String phaseId) {
        this.phaseId = phaseId;
    }

    public void setPhaseName(final String phaseName) {
        this.phaseName = phaseName;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public String getPhaseId() {
        return this.phaseId;
    }

    public String getPhaseName() {
        return this.phaseName;
    }

    public String getNote() {
        return this.note;
    }

    @Override
    public String toString() {
        return "PhaseDto(phaseId=" + this.getPhaseId() + ", phaseName=" + this.getPhaseName() + ", note=" + this.getNote() + ")";
    }

    public PhaseDto() {
    }

    /**
     * Arguments go id, name, note. Because all three are Strings, a swapped pair compiles without
     * complaint. Inherited state comes from BaseDto's no-argument constructor.
     */
    public PhaseDto(final String phaseId, final String phaseName, final String note) {
        this.phaseId = phaseId;
        this.phaseName = phaseName;
        this.note = note;
    }
}
