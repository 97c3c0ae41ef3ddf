/*
 * Contract for fetching the feature permission IDs granted to a username.
 */
package com.obsania.common.service;

import java.util.List;

public interface CheckRoleService {
	List<Integer> getRoleOfUser(String username);
}
