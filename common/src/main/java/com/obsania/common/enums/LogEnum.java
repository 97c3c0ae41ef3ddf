/*
 * Defines the audit-log actions as constants, each carrying a lookup code, a Vietnamese screen
 * label, a Vietnamese action label and a Vietnamese text string. Callers either use a constant
 * directly or resolve one from a stored code through getLogEnumByCode, which scans the constants
 * in declaration order. The four fields live on the shared constant instances and have public
 * setters. Any write therefore changes the value for every user of that constant in the running
 * JVM, and can change which constant a later code lookup finds.
 */
package com.obsania.common.enums;

public enum LogEnum {
    /**
     * Each constant passes code, screen, action and text, in that order. The code is the string
     * that getLogEnumByCode compares against, and it is independent of the constant's Java name,
     * so renaming a constant does not change lookups.
     */
    LOGIN("LOGIN", "Trang chủ", "Đăng nhập", "Đăng nhập vào hệ thống"),
    LOGOUT("LOGOUT", "Trang chủ", "Đăng xuất", "Đăng xuất khỏi hệ thống"),
    CREATE_USER("CREATE_USER", "Tài khoản", "Tạo mới", "Đối tượng: "),
    UPDATE_USER("UPDATE_USER", "Tài khoản", "Cập nhật", "Đối tượng: "),
    DELETE_USER("DELETE_USER", "Tài khoản", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_USER("MULTIPLE_DELETE_USER", "Tài khoản", "Xóa nhiều", "Đối tượng: "),
    CREATE_ROLE("CREATE_ROLE", "Phân quyền", "Tạo mới", "Đối tượng: "),
    UPDATE_ROLE("UPDATE_ROLE", "Phân quyền", "Cập nhật", "Đối tượng: "),
    DELETE_ROLE("DELETE_ROLE", "Phân quyền", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_ROLE("MULTIPLE_DELETE_ROLE", "Phân quyền", "Xóa nhiều", "Đối tượng: "),
    CREATE_DEPARTMENT("CREATE_DEPARTMENT", "Bộ phận", "Tạo mới", "Đối tượng: "),
    UPDATE_DEPARTMENT("UPDATE_DEPARTMENT", "Bộ phận", "Cập nhật", "Đối tượng: "),
    DELETE_DEPARTMENT("DELETE_DEPARTMENT", "Bộ phận", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_DEPARTMENT("MULTIPLE_DELETE_DEPARTMENT", "Bộ phận", "Xóa nhiều", "Đối tượng: "),
    CREATE_OBJECT("CREATE_OBJECT", "Đối tượng", "Tạo mới", "Đối tượng: "),
    UPDATE_OBJECT("UPDATE_OBJECT", "Đối tượng", "Cập nhật", "Đối tượng: "),
    DELETE_OBJECT("DELETE_OBJECT", "Đối tượng", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_OBJECT("MULTIPLE_DELETE_OBJECT", "Đối tượng", "Xóa nhiều", "Đối tượng: "),
    CREATE_STAGE("CREATE_STAGE", "Công đoạn đào tạo", "Tạo mới", "Đối tượng: "),
    UPDATE_STAGE("UPDATE_STAGE", "Công đoạn đào tạo", "Cập nhật", "Đối tượng: "),
    DELETE_STAGE("DELETE_STAGE", "Công đoạn đào tạo", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_STAGE("MULTIPLE_DELETE_STAGE", "Công đoạn đào tạo", "Xóa nhiều", "Đối tượng: "),
    CHANGE_PASSWORD("CHANGE_PASSWORD", "Thay đổi mật khẩu", "Cập nhật", "Đối tượng: "),
    CREATE_RATING_GROUP("CREATE_RATING_GROUP", "Nhóm hạng mục", "Tạo mới", "Đối tượng: "),
    UPDATE_RATING_GROUP("UPDATE_RATING_GROUP", "Nhóm hạng mục", "Cập nhật", "Đối tượng: "),
    DELETE_RATING_GROUP("DELETE_RATING_GROUP", "Nhóm hạng mục", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_RATING_GROUP("MULTIPLE_DELETE_RATING_GROUP", "Nhóm hạng mục", "Xóa nhiều", "Đối tượng: "),
    CREATE_PHASE("CREATE_PHASE", "Giai đoạn đào tạo", "Tạo mới", "Đối tượng: "),
    UPDATE_PHASE("UPDATE_PHASE", "Giai đoạn đào tạo", "Cập nhật", "Đối tượng: "),
    DELETE_PHASE("DELETE_PHASE", "Giai đoạn đào tạo", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_PHASE("MULTIPLE_DELETE_PHASE", "Giai đoạn đào tạo", "Xóa nhiều", "Đối tượng: "),
    CREATE_RATING_ITEM("CREATE_RATING_ITEM", "Hạng mục đánh giá", "Tạo mới", "Đối tượng: "),
    UPDATE_RATING_ITEM("UPDATE_RATING_ITEM", "Hạng mục đánh giá", "Cập nhật", "Đối tượng: "),
    DELETE_RATING_ITEM("DELETE_RATING_ITEM", "Hạng mục đánh giá", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_RATING_ITEM("MULTIPLE_DELETE_RATING_ITEM", "Hạng mục đánh giá", "Xóa nhiều", "Đối tượng: "),
    CREATE_TRAINING_CODE("CREATE_TRAINING_CODE", "Mã đào tạo", "Tạo mới", "Đối tượng: "),
    UPDATE_TRAINING_CODE("UPDATE_TRAINING_CODE", "Mã đào tạo", "Cập nhật", "Đối tượng: "),
    UPGRADE_TRAINING_CODE("UPGRADE_TRAINING_CODE", "Mã đào tạo", "Cập nhật phiên bản ", "Đối tượng: "),
    DELETE_TRAINING_CODE("DELETE_TRAINING_CODE", "Mã đào tạo", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_TRAINING_CODE("MULTIPLE_DELETE_TRAINING_CODE", "Mã đào tạo", "Xóa nhiều", "Đối tượng: "),
    CREATE_TRAINING_PROCESS("CREATE_TRAINING_PROCESS", "Quy trình đào tạo", "Tạo mới", "Đối tượng: "),
    UPDATE_TRAINING_PROCESS("UPDATE_TRAINING_PROCESS", "Quy trình đào tạo", "Cập nhật", "Đối tượng: "),
    UPGRADE_TRAINING_PROCESS("UPGRADE_TRAINING_PROCESS", "Quy trình đào tạo", "Cập nhật phiên bản", "Đối tượng: "),
    DELETE_TRAINING_PROCESS("DELETE_TRAINING_PROCESS", "Quy trình đào tạo", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_TRAINING_PROCESS("MULTIPLE_DELETE_TRAINING_PROCESS", "Quy trình đào tạo", "Xóa nhiều", "Đối tượng: "),
    CREATE_DOCUMENT("CREATE_DOCUMENT", "Tài liệu", "Tạo mới", "Đối tượng: "),
    UPDATE_DOCUMENT("UPDATE_DOCUMENT", "Tài liệu", "Cập nhật", "Đối tượng: "),
    UPGRADE_VERSION_DOCUMENT("UPGRADE_VERSION_DOCUMENT", "Tài liệu", "Cập nhật phiên bản", "Đối tượng: "),
    DELETE_DOCUMENT("DELETE_DOCUMENT", "Tài liệu", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_DOCUMENT("MULTIPLE_DELETE_DOCUMENT", "Tài liệu", "Xóa nhiều", "Đối tượng: "),
    CREATE_COURSE("CREATE_COURSE", "Chứng từ", "Tạo mới", "Đối tượng: "),
    UPDATE_COURSE("UPDATE_COURSE", "Chứng từ", "Cập nhật", "Đối tượng: "),
    DELETE_COURSE("DELETE_COURSE", "Chứng từ", "Xóa", "Đối tượng: "),
    MULTIPLE_DELETE_COURSE("MULTIPLE_DELETE_COURSE", "Chứng từ", "Xóa nhiều", "Đối tượng: "),
    RATING("RATING", "Đánh giá", "Đánh giá", "Chứng từ: "),
    REPORT_GENERAL("REPORT_GENERAL","Báo cáo tổng hợp", "Duyệt", "Đối tượng: ");

    /**
     * These fields are not final, so the constructor values are only starting values that the
     * setters below can replace at runtime.
     */
    private String code;
    private String screen;
    private String action;
    private String text;

    /**
     * Runs once per constant when the enum class initializes and stores the arguments unchanged,
     * with no null or format checks.
     */
    LogEnum(String code, String screen, String action,String text) {
        this.code = code;
        this.screen = screen;
        this.action = action;
        this.text = text;
    }

    /**
     * Returns the first constant, in declaration order, whose code equals the argument exactly
     * (case-sensitive), or null when none match. For example, "LOGOUT" skips LOGIN, matches the
     * second constant and returns LOGOUT, while "logout" returns null. If two constants carry the
     * same code, only the earlier one can be found this way. Each call walks a fresh values()
     * array, so its cost grows with the number of constants.
     */
    public static LogEnum getLogEnumByCode(String code) {
        for (LogEnum logEnum : values()) {
            // equals is called on the constant's code rather than on the argument. A null argument
            // therefore just fails every comparison and yields null, but a code set to null
            // through setCode would throw NullPointerException here.
            if (logEnum.getCode().equals(code)) return logEnum;
        }
        return null;
    }


    public String getCode() {
        return code;
    }

    /**
     * Rewrites the lookup key of a shared constant, so afterwards getLogEnumByCode finds it under
     * the new code and no longer under the old one.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getScreen() {
        return screen;
    }

    /**
     * Like the other setters, this changes the label for every caller holding this constant,
     * because there is only one instance of it.
     */
    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
