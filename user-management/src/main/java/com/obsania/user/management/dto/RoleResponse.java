/*
 * Carries a role's id, name and feature permissions. The no-args constructor leaves features as an
 * empty list, while the all-args one stores whatever list it is given.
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
public class RoleResponse {
	private String roleId;
	private String roleName;
	private List<FeatureResponse> features=new ArrayList<FeatureResponse>();
}
