/*
 * Pairs short string codes with display texts for document errors, version messages and field
 * labels; getDocumentEnumByCode resolves a code by scanning values() in declaration order.
 */
package com.obsania.common.enums;

public enum DocumentEnum {
    INVALID_DOCUMENT("ID", "Tài liệu không tồn tại hoặc đã bị xóa"),
    INVALID_DOCUMENT_VERSION("IDV", "Phiên bản tài liệu không tồn tại"),
    DOCUMENT_VERSION("DV", "Phiên bản: "),
    UPGRADE_VERSION_DOCUMENT("UVD", "Cập nhật phiên bản: "),
    DOCUMENT_NAME("DN", "Tên tài liệu"),
    DOCUMENT_OBJECT("DO", "Đồi tượng"),
    DOCUMENT_GROUP("DG", "Mã nhóm"),
    DOCUMENT_ASSIGNMENT("DA", "Đảm nhiệm"),
    DOCUMENT_NOTE("DNT", "Nội dung cập nhật"),
    INVALID_FILE("IF", "File không tồn tại"),
    DOCUMENT_FILE("DF", "File"),
    DOCUMENT_IS_USING("DIU", "Tài liệu đang được sử dụng");
    private String code;
    private String text;

    DocumentEnum(String code, String text) {
        this.code = code;
        this.text = text;
    }

    /**
     * Returns the first constant whose code equals the argument, or null for null or unknown
     * input.
     */
    public static DocumentEnum getDocumentEnumByCode(String code) {
        for (DocumentEnum documentEnum : DocumentEnum.values()) {
            if (documentEnum.code.equals(code)) {
                return documentEnum;
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Changing a code on the shared constant alters which constant the lookup above returns for
     * every caller.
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
