/*
 * Spring Security filter that lets a request through only when its JWT resolves to an existing,
 * active user and the raw Authorization header matches the session token kept in Redis under
 * "<username>:<token>". On a match, it puts the authentication in the security context, runs the
 * rest of the chain, and then extends that Redis entry's lifetime. Every other outcome writes a
 * JSON TokenError with a 400, 401 or 403 status and ends the request without calling the chain.
 */
package com.obsania.common.filter;

import com.google.gson.Gson;
import com.obsania.common.enums.AuthenticationEnum;
import com.obsania.common.enums.UserEnum;
import com.obsania.common.models.TokenError;
import com.obsania.common.models.UserStatus;
import com.obsania.common.service.RedisService;
import com.obsania.common.service.TokenAuthenticationService;

import io.jsonwebtoken.ExpiredJwtException;

import java.io.IOException;
import java.util.Objects;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.filter.GenericFilterBean;

public class JWTAuthenticationFilter extends GenericFilterBean {
	private TokenAuthenticationService tokenService;
	private RedisService redisService;
	@Autowired
	JdbcTemplate jdbcTemplate;

	/**
	 * Both services are passed in by the caller; only jdbcTemplate is field-injected.
	 */
	public JWTAuthenticationFilter(TokenAuthenticationService tokenService, RedisService redisService) {
		this.tokenService = tokenService;
		this.redisService = redisService;
	}

	/**
	 * Checks run in a fixed order: deleted user (400), then inactive user (400), then header token
	 * differing from the Redis copy (401). A deleted or inactive user is therefore rejected even
	 * while the token is still stored. A missing Redis entry gives null, which never equals the
	 * header, so it falls into the 401 branch.
	 */
	public void doFilter(ServletRequest servletRequest, ServletResponse servletResponse, FilterChain filterChain)
			throws IOException, ServletException {
		try {
			// A null authentication here, or a missing Authorization header reaching token.equals,
			// raises NullPointerException and ends in the 403 branch below.
			Authentication authentication = tokenService.getAuthentication((HttpServletRequest) servletRequest);
			String token = ((HttpServletRequest) servletRequest).getHeader("Authorization");

			// Redis key of the stored session token: "<username>:<token>"
			String key = String.format("%s:%s", authentication.getName(), token);
			String redisToken = redisService.getValue(key);
			// A null result is treated as a deleted user.
			UserStatus user = tokenService.getUser(authentication.getName());
			if (Objects.isNull(user)) {
				String json = new Gson().toJson(new TokenError(UserEnum.USER_IS_DELETED.getCode()));
				servletResponse.setContentType("application/json");
				servletResponse.setCharacterEncoding("UTF-8");
				((HttpServletResponse) servletResponse).setStatus(HttpServletResponse.SC_BAD_REQUEST);
				((HttpServletResponse) servletResponse).getWriter().write(json);
			} // stop when user is inactive
			else if (!user.isStatus()) {
				String json = new Gson().toJson(new TokenError(UserEnum.USER_IS_INACTIVE.getCode()));
				servletResponse.setContentType("application/json");
				servletResponse.setCharacterEncoding("UTF-8");
				((HttpServletResponse) servletResponse).setStatus(HttpServletResponse.SC_BAD_REQUEST);
				((HttpServletResponse) servletResponse).getWriter().write(json);
			} // case token in request is valid token
			else if (token.equals(redisToken)) {
				// The authentication is set before the chain runs so that downstream handlers see
				// the logged-in user.
				SecurityContextHolder.getContext().setAuthentication(authentication);
				// A NullPointerException of the chain is an error of the application, not of the
				// token, so it leaves as a ServletException; the expiry is extended either way.
				try {
					filterChain.doFilter(servletRequest, servletResponse);
				} catch (NullPointerException ne) {
					throw new ServletException(ne);
				} finally {
					redisService.expandExpireTimeForToken(key);
				}
			} // case token in request is expired
			else {
				// Also reached when the JWT parses but its Redis entry is gone or holds a
				// different token.
				String json = new Gson().toJson(new TokenError(AuthenticationEnum.EXPIRED_TOKEN.getCode()));
				servletResponse.setContentType("application/json");
				servletResponse.setCharacterEncoding("UTF-8");
				((HttpServletResponse) servletResponse).setStatus(HttpServletResponse.SC_UNAUTHORIZED);
				((HttpServletResponse) servletResponse).getWriter().write(json);
			}

		} catch (ExpiredJwtException eje) {
			// An expired JWT detected while parsing yields the same 401 EXPIRED_TOKEN body as a
			// Redis mismatch.
			String json = new Gson().toJson(new TokenError(AuthenticationEnum.EXPIRED_TOKEN.getCode()));
			servletResponse.setContentType("application/json");
			servletResponse.setCharacterEncoding("UTF-8");
			((HttpServletResponse) servletResponse).setStatus(HttpServletResponse.SC_UNAUTHORIZED);
			((HttpServletResponse) servletResponse).getWriter().write(json);
		} catch (NullPointerException ne) {
			// A NullPointerException of the checks above, such as an absent token or
			// authentication, becomes 403 DO_NOT_ACCESS.
			String json = new Gson().toJson(new TokenError(AuthenticationEnum.DO_NOT_ACCESS.getCode()));
			servletResponse.setContentType("application/json");
			servletResponse.setCharacterEncoding("UTF-8");
			((HttpServletResponse) servletResponse).setStatus(HttpServletResponse.SC_FORBIDDEN);
			((HttpServletResponse) servletResponse).getWriter().write(json);
		}
	}

}
