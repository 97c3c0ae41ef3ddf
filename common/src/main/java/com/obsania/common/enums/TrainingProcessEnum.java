/*
 * Pairs training-process outcomes, field labels and a missing-file case with short codes and
 * display texts, and looks a constant up by its code.
 */
package com.obsania.common.enums;

public enum TrainingProcessEnum {
    TRAINING_PROCESS_NOT_EXIST("TPNE", "Qui trình đào tạo không tồn tại"),
    CREATED_TRAINING_PROCESS("CTP", "Tạo mới qui trình đào tạo"),
    UPDATED_TRAINING_PROCESS("UTP", "Cập nhật qui trình đào tạo"),
    UPGRADE_TRAINING_PROCESS("UGTP", "Cập nhật phiên bản qui trình đào tạo"),
    TRAINING_PROCESS_ID_EXISTED("TPIE", "Qui trình đào tạo đã tồn tại"),
    /**
     * The trailing colon and space are part of the returned text.
     */
    TRAINING_PROCESS_VERSION("TPV", "Phiên bản: "),
    TRAINING_PROCESS_NAME("TPN", "Tên qui trình"),
    TRAINING_PROCESS_CONTENT_UPDATE("TPCU", "Nội dung cập nhật"),
    INVALID_FILE("IF", "File không tồn tại");

    private String code;
    private String text;

    TrainingProcessEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Lay doi tuong theo code
     *
     * @param code
     * @return
     */
    public static TrainingProcessEnum getTrainingProcessEnumByCode(String code) {
        // Scans all nine constants in declaration order; since each declared code is distinct,
        // order only matters if setCode later gives two constants the same code, and then the
        // earlier one wins.
        for (TrainingProcessEnum trainingProcessEnum : TrainingProcessEnum.values()) {
            if (trainingProcessEnum.code.equals(code)) {
                return trainingProcessEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
