/*
 * Puts JWTAuthenticationFilter in front of every /training/** request. The filter itself decides
 * whether a request goes on; the controllers then check the caller's roles. No session is kept.
 */
package com.obsania.training.management.config;

import com.obsania.common.filter.JWTAuthenticationFilter;
import com.obsania.common.service.RedisService;
import com.obsania.common.service.TokenAuthenticationService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

@Configuration
public class SecurityConfig {

	@Bean
	public SecurityFilterChain trainingFilterChain(HttpSecurity http, TokenAuthenticationService tokenAuthService,
			RedisService redisService) throws Exception {
		http.antMatcher("/training/**").csrf().disable().sessionManagement()
				.sessionCreationPolicy(SessionCreationPolicy.STATELESS).and().authorizeRequests().anyRequest()
				.permitAll().and().addFilterBefore(new JWTAuthenticationFilter(tokenAuthService, redisService),
						UsernamePasswordAuthenticationFilter.class);
		return http.build();
	}
}
