/*
 * One page of a listing: its rows, the page number and size, the number of rows on this page and
 * the number of pages in all.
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
public class PageDto<T> implements Serializable {

    private static final long       serialVersionUID = 1L;
    private @Setter @Getter List<T> content;
    private @Setter @Getter int     number;
    private @Setter @Getter int     size;
    private @Setter @Getter int     numberOfElements;
    private @Setter @Getter int     totalPages;
}
