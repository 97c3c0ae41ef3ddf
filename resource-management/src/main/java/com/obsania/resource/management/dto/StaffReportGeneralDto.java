/*
 * Carries one staff row for a general report, using typed values (Boolean flags, Date fields, a
 * Long working time) instead of the string criteria the filter uses. Lombok supplies constructors,
 * accessors and toString.
 */
package com.obsania.resource.management.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
@ToString
public class StaffReportGeneralDto implements Serializable {
    /**
     * Fixed so serialized instances stay readable while the field set is unchanged.
     */
    private static final long serialVersionUID = 1L;
    private String staffId;
    private String staffName;
    private String position;
    private Boolean gender;
    private String department;
    private Long workingTime;
    private Date dateJoinCompany;
    private Date dateSwitchRoom;
    private String rank;
    private Boolean inActivity;
    private Date inActivityDate;
    private Boolean pregnant;
    private Boolean maternityLeave;
    private Boolean learnedRotation;

}
