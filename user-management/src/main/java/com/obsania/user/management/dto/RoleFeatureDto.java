/*
 * Turns an optional role id and name filter into SQL text. filterBuilder selects the matching ROLE
 * rows and filterBuilderCount counts them. Both append the same conditions, so a page of rows and
 * its total describe the same set.
 */
package com.obsania.user.management.dto;

import com.obsania.common.dto.BaseDto;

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
public class RoleFeatureDto  extends BaseDto{
	
	private static final long serialVersionUID = 1L;
	private String roleId;
	
	private String roleName;
	
	private List<FeatureDto> features;
	
	// Doubles single quotes so a value cannot end the SQL string literal
	private static String escape(String value) {
		return value.replace("'", "''");
	}
	
	public String filterBuilder()
	{
		// Starting with WHERE 1 = 1 lets every filter begin with AND whether or not an earlier one
		// was added. With both fields null or empty, the query returns every role.
		StringBuilder builder = new StringBuilder("SELECT * FROM ROLE WHERE 1 = 1 ");
		if(roleId != null && !roleId.isEmpty()) {
			builder.append(" AND role_id LIKE '%"+escape(roleId)+"%' ");
		}
		if(roleName != null && !roleName.isEmpty()) {
			// The N prefix makes the name pattern a Unicode literal. For example, roleName a'b
			// becomes AND role_name LIKE N'%a''b%'.
			builder.append(" AND role_name LIKE N'%"+escape(roleName)+"%' ");
		}
		return builder.toString();
	}
	
	public String filterBuilderCount()
	{
		StringBuilder builder = new StringBuilder("SELECT COUNT(*) FROM ROLE WHERE 1 = 1 ");
		if(roleId != null && !roleId.isEmpty()) {
			builder.append(" AND role_id LIKE '%"+escape(roleId)+"%' ");
		}
		if(roleName != null && !roleName.isEmpty()) {
			builder.append(" AND role_name LIKE N'%"+escape(roleName)+"%' ");
		}
		return builder.toString();
	}
	
}
