/*
 * Holds a feature's id, name, an integer access value and its list of PermissionDto entries. It is
 * Serializable, and Lombok supplies the constructors, accessors and toString.
 */
package com.obsania.user.management.dto;

import java.io.Serializable;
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
public class FeatureDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private int featureId;
	private String featureName;
	private int permissionAccess;
	private List<PermissionDto> permissions;
	
}
