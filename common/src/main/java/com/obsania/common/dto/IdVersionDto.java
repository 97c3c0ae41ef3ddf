/*
 * Serializable holder for an id, an Integer version and an errorCode; Lombok supplies accessors,
 * toString and constructors, the all-args one taking id, version, errorCode in field order.
 */
package com.obsania.common.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
public class IdVersionDto implements Serializable {

    private static final long       serialVersionUID = 1L;
    private @Setter @Getter String  id;
    private @Setter @Getter Integer version;
    private @Setter @Getter String  errorCode;
}
