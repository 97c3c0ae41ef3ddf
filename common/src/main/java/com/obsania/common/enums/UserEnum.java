/*
 * Maps account outcomes, account field labels and account states to short codes and display texts,
 * with lookup from code back to constant.
 */
package com.obsania.common.enums;

public enum UserEnum {
    /**
     * UNKNOWN is an ordinary constant; the lookup does not fall back to it and still returns null
     * for an unmatched code.
     */
    UNKNOWN("UK", "Không xác định"),
    USER_NOT_EXIST("UNE", "Tài khoản không tồn tại"),
    CREATED_USER("CRU", "Tạo mới tài khoản"),
    UPDATED_USER("UDU", "Cập nhật tài khoản"),
    USER_LOGIN_EXISTED("ULE", "Tài khoản đăng nhập đã tồn tại"),
    USER_ID_EXISTED("UIE", "Mã nhân viên đã tồn tại"),
    EMAIL_EXISTED("EE", "Email đã tồn tại"),
    USER_ID("UI", "Mã nhân viên"),
    FULL_NAME("FN", "Họ và tên"),
    PASSWORD("PW", "Mật khẩu"),
    EMAIL("EM", "Email"),
    DEPARTMENT("DP", "Bộ phận"),
    ROLE("ROLE", "Nhóm quyền"),
    NOTE("NOTE", "Ghi chú"),
    STATUS("ST", "Kích hoạt"),
    USER_IS_DELETED("UID", "Tài khoản đã bị xóa"),
    USER_IS_INACTIVE("UII", "Tài khoản đã bị ngưng kích hoạt");


    private String code;
    private String text;

    UserEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Lay doi tuong theo code
     *
     * @param code
     * @return
     */
    public static UserEnum getUserEnumByCode(String code) {
        // Exact, case-sensitive match over all seventeen constants, e.g. "UID" gives
        // USER_IS_DELETED while "uid" gives null.
        for (UserEnum userEnum : UserEnum.values()) {
            if (userEnum.code.equals(code)) {
                return userEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Mutating the code changes the shared constant, so later lookups must use the new value.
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
