/*
 * Checks how the Authorization header is read. A token signed with the shared secret gives its
 * subject with or without the Bearer prefix. A missing header or a token signed with another
 * secret gives null, and an expired token throws.
 */
package com.obsania.common.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import io.jsonwebtoken.ExpiredJwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

class TokenAuthenticationServiceTest {

	private static final String SECRET = "test-secret";

	/**
	 * The secret is a static field set through an instance setter, so setting it once before all
	 * tests serves the static parseToken and every new instance.
	 */
	@BeforeAll
	static void setSecret() {
		new TokenAuthenticationService().setSecret(SECRET);
	}

	/**
	 * The header holds prefix plus an HS512 token for trainer that expires lifetimeMillis from
	 * now; -60000 makes it a minute past its expiry.
	 */
	private static MockHttpServletRequest request(String secret, long lifetimeMillis, String prefix) {
		String jwt = Jwts.builder().setSubject("trainer").setExpiration(new Date(System.currentTimeMillis() + lifetimeMillis))
				.signWith(SignatureAlgorithm.HS512, secret.getBytes()).compact();
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("Authorization", prefix + jwt);
		return request;
	}

	@Test
	void parseTokenGivesSubjectWithOrWithoutBearer() {
		assertEquals("trainer", TokenAuthenticationService.parseToken(request(SECRET, 60000, "")));
		assertEquals("trainer", new TokenAuthenticationService().getAuthentication(request(SECRET, 60000, "Bearer ")).getName());
	}

	@Test
	void parseTokenGivesNullForMissingOrForeignToken() {
		assertNull(TokenAuthenticationService.parseToken(new MockHttpServletRequest()));
		// Parsing a token signed with another secret throws a JwtException, which parseToken turns
		// into null.
		assertNull(new TokenAuthenticationService().getAuthentication(request("other-secret", 60000, "")));
	}

	@Test
	void parseTokenLetsExpiredTokenThrow() {
		assertThrows(ExpiredJwtException.class, () -> TokenAuthenticationService.parseToken(request(SECRET, -60000, "")));
	}
}
