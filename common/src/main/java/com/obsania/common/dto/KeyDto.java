/*
 * Serializable wrapper that carries a list of IdVersionDto entries as one object; Lombok supplies
 * accessors, toString and a no-arg and an all-args constructor.
 */
package com.obsania.common.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
public class KeyDto implements Serializable {

    private static final long            serialVersionUID = 1L;
    private @Setter @Getter List<IdVersionDto> keys;
}
