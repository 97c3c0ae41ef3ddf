/*
 * Pairs short string codes with display texts for authentication and password outcomes, and
 * resolves a code back to its constant through a linear scan over values().
 */
package com.obsania.common.enums;

public enum AuthenticationEnum {
    EXIST_PWD("EP", "Mật khẩu mới không được trùng mật khẩu cũ"),
    UNEXPECTED_ERROR("UE", "Có lỗi xảy ra"),
    SUCCESS_UPDATE("SU", "Cập nhật thành công"),
    INCORRECT_PWD("IPW", "Mật khẩu cũ chưa chính xác"),
    INVALID_TOKEN("IT", "Invalid token"),
    INVALID_PERMISSION("IP", "Invalid Permission"),
    EXPIRED_TOKEN("ET", "Expired token"),
    DO_NOT_ACCESS("DNA", "Do not access"),
    DUPLICATE_LOGIN("DL", "Đăng nhập không thành công. Tài khoản đang được sử dụng"),

    INACTIVE_ACCOUNT("IA", "Tài khoản bị ngưng kích hoạt");

    private String code;
    private String text;

    AuthenticationEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Returns the first constant, in declaration order, whose code equals the argument, or null
     * when nothing matches, including a null argument.
     */
    public static AuthenticationEnum getAuthenticationEnumByCode(String code) {
        for (AuthenticationEnum authenticationEnum : AuthenticationEnum.values()) {
            if (authenticationEnum.code.equals(code)) {
                return authenticationEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each constant is one shared instance, so this changes the code that every caller and the
     * lookup above see.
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
