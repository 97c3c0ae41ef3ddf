/*
 * Serializable holder for the list of ids that a multiple-delete request names.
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
public class IdDto implements Serializable {

    private static final long            serialVersionUID = 1L;
    private @Setter @Getter List<String> ids;
}
