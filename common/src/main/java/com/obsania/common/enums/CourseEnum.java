/*
 * Pairs short string codes with display texts for course errors and course field labels;
 * getCourseEnumByCode turns a stored code back into its constant by scanning values() in
 * declaration order.
 */
package com.obsania.common.enums;

public enum CourseEnum {
    INVALID_COURSE("IC", "Chứng từ không tồn tại"),
    IS_USING_COURSE("IUC", "Chứng từ đang được sử dụng"),
    EXISTING_COURSE("EC", "Chứng từ đã tồn tại"),
    INVALID_EMPLOYEE("IE", "Nhân viên không tồn tại"),
    INVALID_COURSE_PHASE("ICP", "Giai đoạn chứng từ không tồn tại"),
    COURSE_INFORMATION("CI", "Thông tin"),
    COURSE_OBJECT("CO", "Đối tượng"),
    COURSE_START_DATE("CSD", "Ngày bắt đầu"),
    COURSE_END_DATE("CED", "Ngày kết thúc"),
    COURSE_REQUEST_DATE("CRD", "Ngày yêu cầu"),
    COURSE_DEPARTMENT("CD", "Bộ phận"),
    COURSE_TRAINING_CODE("CTC", "Mã đào tạo"),
    COURSE_STAFF("CS", "Nhân viên"),
    COURSE_PHASE("CP", "Giai đoạn"),
    COURSE_SUMMARY("CSU", "Kết luận"),
    COURSE_DEPARTMENT_REQUEST("CDR", "Phòng yêu cầu"),
    ;
    private String code;
    private String text;

    CourseEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Compares each constant's code with equals on the argument, so a null or unknown code falls
     * through to null; for example, "CSU" matches COURSE_SUMMARY, while "CS" matches only
     * COURSE_STAFF, because the comparison is exact.
     */
    public static CourseEnum getCourseEnumByCode(String code) {
        for (CourseEnum courseEnum : CourseEnum.values()) {
            if (courseEnum.code.equals(code)) {
                return courseEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Constants are shared singletons, so a new code here changes what getCourseEnumByCode matches
     * for all callers.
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
