/*
 * Maps short codes to Vietnamese status messages about phases, such as the outcomes of creating,
 * updating and deleting. getPhaseEnumByCode scans the constants in declaration order and returns
 * the match or null, and the mutable fields are shared by all users of a constant.
 */
package com.obsania.common.enums;

public enum PhaseEnum
{
    EXIST_PHASE("EP", "Giai đoạn đã tồn tại"),
    CREATED_PHASE("CP", "Tạo mới giai đoạn"),
    INVALID_PHASE("IPH", "Không tìm thấy giai đoạn"),
    UPDATE_FAIL_PHASE("UFP","Cập nhật giai đoạn không thành công"),
    UPDATE_SUCCESS_PHASE("USP","Cập nhật giai đoạn thành công"),
    DELETE_SUCCESS_PHASE("DSP","Xóa giai đoạn thành công"),
    PHASE_IS_USING("PIS","Giai đoạn đang được sử dụng"),
    EXIST_PHASE_NAME("EPN","Tên giai đoạn đã tồn tại");

    private String code;
    private String text;

    PhaseEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * For example, "USP" is checked against EP, CP, IPH and UFP before it matches
     * UPDATE_SUCCESS_PHASE, while "usp" returns null because the comparison is case-sensitive.
     */
    public static PhaseEnum getPhaseEnumByCode(String code) {
        for (PhaseEnum phaseEnum : values()) {
            if (phaseEnum.getCode().equals(code)) return phaseEnum;
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changing the code moves this constant to a new lookup key for every caller.
     */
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
