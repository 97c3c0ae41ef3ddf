/*
 * Holds a user's profile: login, ids, name, password, a force-change flag, email, the department
 * as a string, a note, and status as a boolean rather than the string used for filtering. The role
 * and its sections arrive nested in a RoleSectionDto.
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
public class UserInfoDto implements Serializable{
	private static final long serialVersionUID = 1L;
	private String userLogin;
	private String userId;
	private String fullName;
	private String password;
	private boolean forceChangePw;
	private String email;
	private String department;
	private RoleSectionDto roleSection;
	private String note;
	private boolean status;
}
