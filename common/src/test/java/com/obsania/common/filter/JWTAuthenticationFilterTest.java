/*
 * Checks that JWTAuthenticationFilter still extends the Redis session of an active user whose
 * token matches its stored entry, even when the rest of the chain throws, and that the failure
 * then comes out as a ServletException.
 */
package com.obsania.common.filter;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.obsania.common.models.UserStatus;
import com.obsania.common.service.RedisService;
import com.obsania.common.service.TokenAuthenticationService;

import javax.servlet.ServletException;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;

class JWTAuthenticationFilterTest {

	@Test
	void letsAnErrorOfTheChainThroughAndStillExtendsTheSession() {
		TokenAuthenticationService tokens = mock(TokenAuthenticationService.class);
		RedisService redis = mock(RedisService.class);
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("Authorization", "token");
		// The mocked service hands back the user directly, so the header value never has to be a
		// real JWT.
		when(tokens.getAuthentication(request)).thenReturn(new UsernamePasswordAuthenticationToken("trainer", null));
		when(tokens.getUser("trainer")).thenReturn(new UserStatus(true));
		// The stored value equals the header value, and the key is the login, a colon and the
		// token, here trainer:token.
		when(redis.getValue("trainer:token")).thenReturn("token");
		assertThrows(ServletException.class, () -> new JWTAuthenticationFilter(tokens, redis).doFilter(request, new MockHttpServletResponse(),
				(servletRequest, servletResponse) -> { throw new NullPointerException(); }));
		// Mockito's verify fails unless expandExpireTimeForToken was called exactly once with this
		// key, so the extension must happen even though the chain threw.
		verify(redis).expandExpireTimeForToken("trainer:token");
	}
}
