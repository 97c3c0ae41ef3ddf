/*
 * Holds training-code outcomes and section labels as code/text pairs; getTrainingCodeEnumByCode
 * maps a code string back to its constant.
 */
package com.obsania.common.enums;

public enum TrainingCodeEnum {
    TRAINING_CODE_NOT_EXIST("TCNE", "Mã đào tạo không tồn tại"),
    CREATED_TRAINING_CODE("CTC", "Tạo mới mã đào tạo"),
    UPDATED_TRAINING_CODE("UTC", "Cập nhật mã đào tạo"),
    UPGRADE_TRAINING_CODE("UGTC", "Cập nhật phiên bản mã đào tạo"),
    TRAINING_CODE_ID_EXISTED("TCIE", "Mã đào tạo đã tồn tại"),
    TRAINING_CODE_VERSION_UPGRADE_NOT_EXIST("TCVUD", "Phiên bản mã đào tạo sử dụng để nâng cấp không tồn tại"),
    TRAINING_CODE_HAS_GENERATED_DATA("TCHGD", "Mã đào tạo đã phát sinh dư liệu"),
    TRAINING_CODE_IS_USING("TCIU", "Mã đào tạo đang được sử dụng"),
    /**
     * The text keeps its trailing colon and space, so anything appended follows straight after
     * them.
     */
    TRAINING_CODE_VERSION("TCV", "Phiên bản: "),
    TRAINING_CODE_OBJECT("TCO", "Đối tượng"),
    TRAINING_CODE_INFO("TCI", "Thông tin"),
    TRAINING_CODE_DEPARTMENT("TCD", "Bộ phận"),
    TRAINING_CODE_THEORY("TCT", "Lý thuyết"),
    TRAINING_CODE_PRACTICE("TCP", "Thực hành"),
    /**
     * This text starts and ends with a space, so joining it between two values, e.g. "A" + text +
     * "2", keeps both separated.
     */
    TRAINING_CODE_VERSION_VALIDATE("TCVV", " phiên bản ");

    private String code;
    private String text;

    TrainingCodeEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Lay doi tuong theo code
     *
     * @param code
     * @return
     */
    public static TrainingCodeEnum getTrainingCodeEnumByCode(String code) {
        // Returns the first constant whose code equals the argument exactly; for "TCV" that is
        // TRAINING_CODE_VERSION, while "tcv", null or an unlisted code all give null, so callers
        // must handle null.
        for (TrainingCodeEnum trainingCodeEnum : TrainingCodeEnum.values()) {
            if (trainingCodeEnum.code.equals(code)) {
                return trainingCodeEnum;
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
