/*
 * A Serializable pair of a permission id and name, both strings, unlike the integer ids used for
 * features. Lombok generates the accessors and constructors.
 */
package com.obsania.user.management.dto;

import java.io.Serializable;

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
public class PermissionDto implements Serializable {
	private static final long serialVersionUID = 1L;
	private String permissionId;
	private String permissionName;
}
