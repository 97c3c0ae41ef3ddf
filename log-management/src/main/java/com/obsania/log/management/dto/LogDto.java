/*
 * Log entry as log-management stores it: the sent values with its id and time.
 */
package com.obsania.log.management.dto;

import java.util.Date;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@NoArgsConstructor
public class LogDto extends CreateLogDto {
	private Long logId;
	private Date created;
}
