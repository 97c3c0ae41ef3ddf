/*
 * Looks up, through JDBC, the feature permission IDs a user holds through their roles.
 */
package com.obsania.common.service.impl;

import com.obsania.common.service.CheckRoleService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.stereotype.Service;

@Service
public class CheckRoleServiceImpl implements CheckRoleService {

	private static final Logger log = LoggerFactory.getLogger(CheckRoleServiceImpl.class);

	@Autowired
	JdbcTemplate jdbcTemplate;

	@Override
	public List<Integer> getRoleOfUser(String username) {
		// Joins user to roles to role feature permissions; the Feature and Permission joins keep
		// only permissions whose feature and permission rows exist. There is no DISTINCT, so an ID
		// granted by two roles appears twice.
		String queryString = "SELECT fp.feature_permission_id as feature_permission_id  \r\n"
				+ "FROM Users u \r\n" + "INNER JOIN User_Role ur ON ur.user_login = u.user_login  \r\n"
				+ "INNER JOIN Role r ON r.role_id = ur.role_id \r\n"
				+ "INNER JOIN Role_Feature_Permission rfp ON rfp.role_id = r.role_id\r\n"
				+ "INNER JOIN Feature_Permission fp ON fp.feature_permission_id = rfp.feature_permission_id\r\n"
				+ "INNER JOIN Feature f ON fp.feature_id = f.feature_id\r\n"
				+ "INNER JOIN Permission p ON p.permission_id = fp.permission_id\r\n" + "where u.user_login = ?";

		// The username is bound to the ? placeholder. An unknown user, or one with no roles,
		// yields an empty list rather than null.
		return jdbcTemplate.query(queryString, new RowMapper<Integer>() {
			@Override
			public Integer mapRow(ResultSet rs, int rowNum) throws SQLException {
				return rs.getInt("feature_permission_id");
			}
		}, username);
	}
}
