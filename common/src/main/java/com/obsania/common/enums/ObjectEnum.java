/*
 * Pairs short codes with Vietnamese messages and labels about objects, and getObjectEnumByCode
 * turns a stored code back into its constant by a linear scan in declaration order. Both fields
 * have setters, so any change applies to the shared constant everywhere.
 */
package com.obsania.common.enums;

public enum ObjectEnum
{
    OBJECT_NOT_EXIST("ONE", "Đối tượng không tồn tại"),
    CREATED_OBJECT("CRO", "Tạo mới đối tượng"),
    UPDATED_OBJECT("UDO", "Cập nhật đối tượng"),
    OBJECT_ID_EXISTED("OIE", "Mã đối tượng đã tồn tại"),
    OBJECT_IS_USING("OIU", "Đối tượng đang được sử dụng"),
    OBJECT_NAME("OJN", "Tên đối tượng"),
    OBJECT_NOTE("ONT", "Ghi chú");

    private String code;
    private String text;

    ObjectEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Uses an exact, case-sensitive match and returns the earliest declared constant carrying the
     * code, so a code held by two constants resolves to the first; unknown or null codes give
     * null.
     */
    public static ObjectEnum getObjectEnumByCode(String code) {
        for (ObjectEnum objectEnum : values()) {
            if (objectEnum.getCode().equals(code)) return objectEnum;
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
