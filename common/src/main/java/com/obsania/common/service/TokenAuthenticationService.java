/*
 * Reads the JWT of a request: the raw Authorization header, with or without a "Bearer " prefix,
 * signed with the shared jwt.secret; its subject is the user's login. Also reads a user's status
 * from the Users table for JWTAuthenticationFilter.
 */
package com.obsania.common.service;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;

import com.obsania.common.models.UserStatus;

import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;

public class TokenAuthenticationService {

	private static final String HEADER_STRING = "Authorization";
	private static final String TOKEN_PREFIX = "Bearer ";
	private static String secret;

	@Autowired
	JdbcTemplate jdbcTemplate;

	@Value("${jwt.secret}")
	public void setSecret(String value) {
		secret = value;
	}

	/**
	 * Gives the authentication of the token's user, or null when the request has no token or the
	 * token is not valid; an expired token throws ExpiredJwtException.
	 */
	public Authentication getAuthentication(HttpServletRequest request) {
		String user = parseToken(request);
		return user == null ? null : new UsernamePasswordAuthenticationToken(user, null, Collections.emptyList());
	}

	/**
	 * Gives the status of the user, or null when the Users table has no such user.
	 */
	public UserStatus getUser(String username) {
		List<UserStatus> users = jdbcTemplate.query("SELECT status FROM Users WHERE user_login = ?",
				(rs, rowNum) -> new UserStatus(rs.getBoolean("status")), username);
		return users.isEmpty() ? null : users.get(0);
	}

	/**
	 * Gives the login that the token of the request names, or null as getAuthentication does.
	 */
	public static String parseToken(HttpServletRequest request) throws ExpiredJwtException {
		String token = request.getHeader(HEADER_STRING);
		if (token == null) {
			return null;
		}
		if (token.startsWith(TOKEN_PREFIX)) {
			token = token.substring(TOKEN_PREFIX.length());
		}
		try {
			return Jwts.parser().setSigningKey(secret.getBytes()).parseClaimsJws(token).getBody().getSubject();
		} catch (ExpiredJwtException e) {
			throw e;
		} catch (JwtException | IllegalArgumentException e) {
			return null;
		}
	}
}
