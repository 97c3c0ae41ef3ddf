/*
 * Bundles one page of RoleResponse results, wrapped in the common PageDto, with a list of basic
 * feature id and name pairs.
 */
package com.obsania.user.management.dto;

import com.obsania.common.dto.PageDto;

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
public class FilterRoleResponse {
	private PageDto<RoleResponse> roleResponse;
	
	private List<FeatureBasicDto> features;
}
