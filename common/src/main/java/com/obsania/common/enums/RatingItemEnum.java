/*
 * Pairs each rating-item outcome with a short code and a Vietnamese display text, and lets callers
 * turn a stored code back into its constant.
 */
package com.obsania.common.enums;

public enum RatingItemEnum {
    EXIST_RATING_ITEM("ERI", "Hạng mục đánh giá đã tồn tại"),
    CREATED_RATING_ITEM("CRI", "Tạo mới hạng mục đánh giá"),
    INVALID_RATING_ITEM("IRI", "Không tìm thấy hạng mục đánh giá"),
    UPDATE_FAIL_RATING_ITEM("UFRI", "Cập nhật hạng mục đánh giá không thành công"),
    UPDATE_SUCCESS_RATING_ITEM("USRI", "Cập nhật hạng mục đánh giá thành công"),
    DELETE_SUCCESS_RATING_ITEM("DSRI", "Xóa hạng mục đánh giá thành công"),
    RATING_ITEM_IS_USING("RIIU", "Hạng mục đánh giá đang được sử dụng");

    private String code;
    private String text;

    RatingItemEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Lay doi tuong theo code
     *
     * @param code
     * @return
     */
    public static RatingItemEnum getRatingItemEnumByCode(String code) {
        // Linear scan in declaration order with a case-sensitive match; the declared codes are all
        // distinct, so at most one constant matches, and a null or unknown code falls through to
        // return null.
        for (RatingItemEnum ratingItemEnum : RatingItemEnum.values()) {
            if (ratingItemEnum.code.equals(code)) {
                return ratingItemEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changes the constant itself, so every later lookup and getter in the JVM sees the new code.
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
