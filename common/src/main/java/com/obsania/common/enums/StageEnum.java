/*
 * Maps stage-related outcomes and stage field labels to short codes and display texts, with a
 * reverse lookup from code to constant.
 */
package com.obsania.common.enums;

public enum StageEnum {
    STAGE_NOT_EXIST("SNE", "Công đoạn không tồn tại"),
    CREATED_STAGE("CRS", "Tạo mới công đoạn"),
    UPDATED_STAGE("UDS", "Cập nhật công đoạn"),
    STAGE_ID_EXISTED("SIE", "Mã công đoạn đã tồn tại"),
    STAGE_IS_USING("SIU", "Công đoạn đang được sử dụng"),
    STAGE_NAME("SN", "Tên công đoạn"),
    LEVEL("LEVEL", "Level"),
    DEPARTMENT_NAME("DMN", "Bộ phận"),
    OBJECT_NAME("OBN", "Đối tượng"),
    GENDER("GENDER", "Phái nữ"),
    STAGE_NOTE("STN", "Ghi chú"),
    STAGE_STATUS("STS", "Kích hoạt");

    private String code;
    private String text;

    StageEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Lay doi tuong theo code
     *
     * @param code
     * @return
     */
    public static StageEnum getStageEnumByCode(String code) {
        // Calls equals on the stored code, not on the argument, so null input never throws here
        // and simply yields null; "level" would not match LEVEL because equals is case-sensitive.
        for (StageEnum stageEnum : StageEnum.values()) {
            if (stageEnum.code.equals(code)) {
                return stageEnum;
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

    /**
     * The text is mutable state on a singleton constant, shared by all callers.
     */
    public void setText(String text) {
        this.text = text;
    }
}
