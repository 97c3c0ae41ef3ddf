/*
 * Pairs short string codes with display texts for department errors, actions and field labels, and
 * maps a code back to its constant by a linear scan.
 */
package com.obsania.common.enums;

public enum DepartmentEnum {
    DEPARTMENT_NOT_EXIST("DNE", "Bộ phận không tồn tại"),
    CREATED_DEPARTMENT("CDM", "Tạo mới bộ phận"),
    UPDATED_DEPARTMENT("UDM", "Cập nhật bộ phận"),
    DEPARTMENT_ID_EXISTED("DIE", "Mã bộ phận đã tồn tại"),
    DEPARTMENT_IS_USING("DIU", "Bộ phận đang được sử dụng"),
    DEPARTMENT_NAME("DMN", "Tên bộ phận"),
    NOTE("NOTE", "Ghi chú")
    ;
    private String code;
    private String text;

    DepartmentEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Exact, case-sensitive match on code in declaration order; a null or unmatched code returns
     * null, so callers must check the result before use.
     */
    public static DepartmentEnum getDepartmentEnumByCode(String code) {
        for (DepartmentEnum departmentEnum : DepartmentEnum.values()) {
            if (departmentEnum.code.equals(code)) {
                return departmentEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Mutates the shared constant, which changes lookups everywhere.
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
