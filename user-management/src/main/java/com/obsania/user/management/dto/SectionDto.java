/*
 * Ties a numeric section id to an action given as a string, with Lombok-generated accessors.
 */
package com.obsania.user.management.dto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter 
@ToString 
public class SectionDto{
	private int sectionId;
	private String action;
}
