/*
 * Holds Vietnamese labels and messages keyed by short codes for the rating area, covering score
 * and work-item labels, course field labels and not-found messages. getRatingEnumByCode resolves a
 * code to its constant by scanning in declaration order, and all values sit on shared, mutable
 * constants.
 */
package com.obsania.common.enums;

public enum RatingEnum
{
    SCORE_RATING("SR", "Điểm"),
    WORK_ITEM_RATING("WIT", "Hạng mục công việc"),
    STAGE("EC", "Chứng từ đã tồn tại"),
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
    STAGE_RATING("STR", "Công đoạn");

    private String code;
    private String text;

    RatingEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Returns the first constant whose code equals the argument exactly, or null for unknown or
     * null input. For example, "CS" yields COURSE_STAFF, because "CSD" earlier does not equal it,
     * and "CSX" yields null.
     */
    public static RatingEnum getRatingEnumByCode(String code) {
        for (RatingEnum ratingEnum : values()) {
            if (ratingEnum.getCode().equals(code)) return ratingEnum;
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changing a code here also changes what getRatingEnumByCode matches for this constant.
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
