/*
 * Holds staff search criteria as strings and turns them into SQL text against Staff_View. Text
 * criteria become substring LIKE conditions with single quotes doubled, date criteria are matched
 * against the column rendered by convert style 23 (yyyy-mm-dd), and the four flag criteria add an
 * equality test only for the exact strings "true" or "false". filterBuilder yields the matching
 * rows and filterCountBuilder their count. Both apply identical conditions, so any change to one
 * must be mirrored in the other.
 */
package com.obsania.resource.management.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor takes the fields in declaration order, so reordering fields reorders
 * its parameters for every caller.
 */
@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
@ToString
public class StaffFilterDto {

    private String staffId;
    private String staffName;
    private String position;
    private String gender;
    private String department;
    /**
     * Dates are kept as strings and matched as substrings of the yyyy-mm-dd text, so a partial
     * value like "2021-03" matches every day of that month.
     */
    private String dateJoinCompany;
    private String dateSwitchRoom;
    private String rank;
    private String inActivity;
    private String inActivityDate;
    /**
     * Like gender and inActivity, this is tri-state: only "true" or "false" filters, while null,
     * empty or any other spelling such as "True" adds no condition.
     */
    private String pregnant;
    private String maternityLeave;
    private String oldRoom;

    // Doubles single quotes so a value cannot close the SQL string literal
    private static String escape(String value) {
        // For example, O'Neil becomes O''Neil, which SQL reads back as O'Neil. Calling this with
        // null would throw, so every caller checks for null first.
        return value.replace("'", "''");
    }

    public String filterBuilder() {
        // The always-true 1 = 1 lets every later condition begin with AND, whichever ones apply;
        // with no criteria set, the query selects all rows of the view.
        StringBuilder str = new StringBuilder("SELECT * FROM Staff_View WHERE 1 = 1 ");
        if (this.staffId != null && !this.staffId.isEmpty())
            str.append(" AND MaNV LIKE N'%" + escape(this.staffId) + "%' ");

        if (this.staffName != null && !this.staffName.isEmpty())
            str.append(" AND TenNV LIKE N'%" + escape(this.staffName) + "%' ");

        if (this.position != null && !this.position.isEmpty())
            str.append(" AND ChucVu LIKE N'%" + escape(this.position) + "%' ");

        if ("true".equals(this.gender))
            str.append(" AND PhaiNu = 1");
        else if ("false".equals(this.gender))
            str.append(" AND PhaiNu = 0");

        if (this.department != null && !this.department.isEmpty())
            str.append(" AND PhongSX LIKE N'%" + escape(this.department) + "%' ");

        if (this.dateJoinCompany != null && !this.dateJoinCompany.isEmpty())
            str.append(" AND convert(varchar, NgayVaoCty, 23) like '%" + escape(this.dateJoinCompany) + "%' ");

        if (this.dateSwitchRoom != null && !this.dateSwitchRoom.isEmpty())
            str.append(" AND convert(varchar, Ngay_DoiPhong, 23) like '%" + escape(this.dateSwitchRoom) + "%' ");

        if (this.rank != null && !this.rank.isEmpty())
            str.append(" AND curent_rank LIKE N'%" + escape(this.rank) + "%' ");

        if ("true".equals(this.inActivity))
            str.append(" AND NghiViec = 1");
        else if ("false".equals(this.inActivity))
            str.append(" AND NghiViec = 0");

        if (this.inActivityDate != null && !this.inActivityDate.isEmpty())
            str.append(" AND convert(varchar, Ngay_NghiViec, 23) like '%" + escape(this.inActivityDate) + "%' ");

        if ("true".equals(this.pregnant))
            str.append(" AND MangBau = 1");
        else if ("false".equals(this.pregnant))
            str.append(" AND MangBau = 0");

        if ("true".equals(this.maternityLeave))
            str.append(" AND NghiThaiSan = 1");
        else if ("false".equals(this.maternityLeave))
            str.append(" AND NghiThaiSan = 0");

        if (this.oldRoom != null && !this.oldRoom.isEmpty())
            str.append(" AND PhongCu LIKE N'%" + escape(this.oldRoom) + "%' ");

        return str.toString();
    }

    /**
     * Same conditions in the same order as filterBuilder, so the count equals the number of rows
     * that query returns.
     */
    public String filterCountBuilder() {
        StringBuilder str = new StringBuilder("SELECT COUNT(*) FROM Staff_View WHERE 1 = 1 ");

        if (this.staffId != null && !this.staffId.isEmpty())
            str.append(" AND MaNV LIKE N'%" + escape(this.staffId) + "%' ");

        if (this.staffName != null && !this.staffName.isEmpty())
            str.append(" AND TenNV LIKE N'%" + escape(this.staffName) + "%' ");

        if (this.position != null && !this.position.isEmpty())
            str.append(" AND ChucVu LIKE N'%" + escape(this.position) + "%' ");

        if ("true".equals(this.gender))
            str.append(" AND PhaiNu = 1");
        else if ("false".equals(this.gender))
            str.append(" AND PhaiNu = 0");

        if (this.department != null && !this.department.isEmpty())
            str.append(" AND PhongSX LIKE N'%" + escape(this.department) + "%' ");

        if (this.dateJoinCompany != null && !this.dateJoinCompany.isEmpty())
            str.append(" AND convert(varchar, NgayVaoCty, 23) like '%" + escape(this.dateJoinCompany) + "%' ");

        if (this.dateSwitchRoom != null && !this.dateSwitchRoom.isEmpty())
            str.append(" AND convert(varchar, Ngay_DoiPhong, 23) like '%" + escape(this.dateSwitchRoom) + "%' ");

        if (this.rank != null && !this.rank.isEmpty())
            str.append(" AND curent_rank LIKE N'%" + escape(this.rank) + "%' ");

        if ("true".equals(this.inActivity))
            str.append(" AND NghiViec = 1");
        else if ("false".equals(this.inActivity))
            str.append(" AND NghiViec = 0");

        if (this.inActivityDate != null && !this.inActivityDate.isEmpty())
            str.append(" AND convert(varchar, Ngay_NghiViec, 23) like '%" + escape(this.inActivityDate) + "%' ");

        if ("true".equals(this.pregnant))
            str.append(" AND MangBau = 1");
        else if ("false".equals(this.pregnant))
            str.append(" AND MangBau = 0");

        if ("true".equals(this.maternityLeave))
            str.append(" AND NghiThaiSan = 1");
        else if ("false".equals(this.maternityLeave))
            str.append(" AND NghiThaiSan = 0");

        if (this.oldRoom != null && !this.oldRoom.isEmpty())
            str.append(" AND PhongCu LIKE N'%" + escape(this.oldRoom) + "%' ");

        return str.toString();
    }

}
