/*
 * Describes a user search and renders it as SQL text. filterBuilder lists the matching users with
 * their role and department, and filterBuilderCount counts the same rows. Both start from fixed
 * queries ending in WHERE 1 = 1 and append, in the same order, one AND clause for each non-empty
 * text filter. The status string adds a condition only when it is exactly true or false.
 */
package com.obsania.user.management.dto;

import com.obsania.common.dto.BaseDto;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Setter
@Getter
@ToString
public class UserFilterDto extends BaseDto{
	private static final long serialVersionUID = 1L;
	private String userLogin;
	private String userId;
	private String fullName;
	private String password;
	private boolean forceChangePw;
	private String email;
	private String departmentId;
	private String roleName;
	private String note;
	private String status;
	/**
	 * The inner joins keep only users that have a User_Role row, a matching Role and a Department,
	 * so a user with two roles is listed once per role.
	 */
	private static final String filterQueryUser="SELECT Users.user_login, Users.user_id, Users.full_name, Users.force_change_pw, Users.email, Users.note, Users.status, Role.role_name, Users.created as created, Department.department_id\r\n"+ 
									"FROM Users INNER JOIN User_Role ON USERS.user_login = User_Role.user_login INNER JOIN Role ON Role.role_id = User_Role.role_id \r\n"+
									"INNER JOIN Department ON Department.department_id = Users.department\r\n"+
									"WHERE 1 = 1";
	/**
	 * Shares its FROM and WHERE text with filterQueryUser, so any change to the joins must be made
	 * in both strings for the count to match the listed rows.
	 */
	private static final String filterCountUser="SELECT Count(*)\r\n"+ 
									"FROM Users INNER JOIN User_Role ON USERS.user_login = User_Role.user_login INNER JOIN Role ON Role.role_id = User_Role.role_id \r\n"+
									"INNER JOIN Department ON Department.department_id = Users.department\r\n"+
									"WHERE 1 = 1";
	
	// Doubles single quotes so a value cannot end the SQL string literal
	private static String escape(String value) {
		return value.replace("'", "''");
	}
	
	public String filterBuilder()
	{
		// Each text field adds a substring LIKE match. For example, userLogin jo and fullName Ann
		// append AND Users.user_login LIKE '%jo%' and then AND Users.full_name LIKE N'%Ann%'.
		StringBuilder builder = new StringBuilder(filterQueryUser);
		if(userLogin != null && !userLogin.isEmpty()) {
			builder.append(" AND Users.user_login LIKE '%"+escape(userLogin)+"%' ");
		}
		if(userId != null && !userId.isEmpty()) {
			builder.append(" AND Users.user_id LIKE '%"+escape(userId)+"%' ");
		}
		if(fullName != null && !fullName.isEmpty()) {
			builder.append(" AND Users.full_name LIKE N'%"+escape(fullName)+"%' ");
		}
		if(email != null && !email.isEmpty()) {
			builder.append(" AND Users.email LIKE N'%"+escape(email)+"%' ");
		}
		if(departmentId != null && !departmentId.isEmpty()) {
			// The department id is matched by substring as well, so D1 also selects D10.
			builder.append(" AND Department.department_id LIKE N'%"+escape(departmentId)+"%' ");
		}
		if(roleName != null && !roleName.isEmpty()) {
			builder.append(" AND Role.role_name LIKE N'%"+escape(roleName)+"%' ");
		}
		if(note != null && !note.isEmpty()) {
			builder.append(" AND Users.note LIKE N'%"+escape(note)+"%' ");
		}
		// The comparison is case-sensitive. Null, TRUE, 1 or any other value adds no condition and
		// returns users in both states.
		if("true".equals(status))
		{
			builder.append(" AND status = 1");
		}else if("false".equals(status)){
			builder.append(" AND status = 0");
		}
		return builder.toString();
	}
	/**
	 * Mirrors filterBuilder clause for clause on filterCountUser. The two must stay in step, or
	 * the count will describe different rows from the listed ones.
	 */
	public String filterBuilderCount()
	{
		StringBuilder builder = new StringBuilder(filterCountUser);
		if(userLogin != null && !userLogin.isEmpty()) {
			builder.append(" AND Users.user_login LIKE '%"+escape(userLogin)+"%' ");
		}
		if(userId != null && !userId.isEmpty()) {
			builder.append(" AND Users.user_id LIKE '%"+escape(userId)+"%' ");
		}
		if(fullName != null && !fullName.isEmpty()) {
			builder.append(" AND Users.full_name LIKE N'%"+escape(fullName)+"%' ");
		}
		if(email != null && !email.isEmpty()) {
			builder.append(" AND Users.email LIKE N'%"+escape(email)+"%' ");
		}
		if(departmentId != null && !departmentId.isEmpty()) {
			builder.append(" AND Department.department_id LIKE N'%"+escape(departmentId)+"%' ");
		}
		if(roleName != null && !roleName.isEmpty()) {
			builder.append(" AND Role.role_name LIKE N'%"+escape(roleName)+"%' ");
		}
		if(note != null && !note.isEmpty()) {
			builder.append(" AND Users.note LIKE N'%"+escape(note)+"%' ");
		}
		if("true".equals(status))
		{
			builder.append(" AND status = 1");
		}else if("false".equals(status)){
			builder.append(" AND status = 0");
		}
		return builder.toString();
	}
	
	
}
