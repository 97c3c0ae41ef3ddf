/*
 * Serializable base of the DTOs that carry audit data: when and by whom a row was created and last
 * updated; Lombok supplies accessors and toString.
 */
package com.obsania.common.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
public class BaseDto implements Serializable {

    private static final long     serialVersionUID = 1L;
    private @Setter @Getter Date   created;
    private @Setter @Getter String createdBy;
    private @Setter @Getter Date   updated;
    private @Setter @Getter String updatedBy;
}
