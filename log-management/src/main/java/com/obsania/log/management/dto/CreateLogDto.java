/*
 * Log entry that a service sends to log-management: who did which action on which screen, from
 * which address, and what it was about.
 */
package com.obsania.log.management.dto;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Getter
@Setter
@NoArgsConstructor
public class CreateLogDto {
	private String ip;
	private String accountId;
	private String action;
	private String screen;
	private String information;
}
