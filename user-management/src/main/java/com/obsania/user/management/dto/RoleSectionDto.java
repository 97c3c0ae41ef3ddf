/*
 * Pairs a role's id and name with its sections. Sections start as an empty list, so a role built
 * without arguments has no sections rather than null.
 */
package com.obsania.user.management.dto;

import java.util.ArrayList;
import java.util.List;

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
public class RoleSectionDto {
	private String roleId;
	private String roleName;
	private List<SectionDto> sections=new ArrayList<SectionDto>();
}
