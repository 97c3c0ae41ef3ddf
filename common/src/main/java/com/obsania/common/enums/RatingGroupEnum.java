/*
 * Defines the messages for rating groups, covering the exists, created, not-found, update, delete
 * and in-use outcomes, each under a short code. getRatingGroupEnumByCode maps a code back to its
 * constant by scanning in declaration order. The code and text fields are mutable state shared by
 * every user of a constant.
 */
package com.obsania.common.enums;

public enum RatingGroupEnum
{
    EXIST_RATING_GROUP("ERG","Nhóm hạng mục đã tồn tại"),
    CREATED_RATING_GROUP("CRG","Tạo mới nhóm hạng mục"),
    INVALID_RATING_GROUP("IRG","Không tìm thấy nhóm hạng mục"),
    UPDATE_FAIL_RATING_GROUP("UFRG","Cập nhật nhóm hạng mục không thành công"),
    UPDATE_SUCCESS_RATING_GROUP("USRG","Cập nhật nhóm hạng mục thành công"),
    DELETE_SUCCESS_RATING_GROUP("DSRG","Xóa nhóm hạng mục thành công"),
    EXIST_USING("EU", "Nhóm hạng mục đang được sử dụng bởi đối tượng khác trong hệ thống");

    private String code;
    private String text;

    RatingGroupEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Compares exactly, case-sensitively and without trimming, so " ERG" returns null. A null
     * argument also returns null, while a constant whose code was set to null would throw here.
     */
    public static RatingGroupEnum getRatingGroupEnumByCode(String code) {
        for (RatingGroupEnum ratingGroupEnum : values()) {
            if (ratingGroupEnum.getCode().equals(code)) return ratingGroupEnum;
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
