/*
 * Session tokens in Redis: the sign-in service stores each under "<username>:<token>" with a
 * lifetime, and every request that uses it extends that lifetime.
 */
package com.obsania.common.service;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class RedisService {

	@Autowired
	StringRedisTemplate redisTemplate;

	@Value("${jwt.session-lifetime-minutes}")
	long sessionLifetimeMinutes;

	public String getValue(String key) {
		return redisTemplate.opsForValue().get(key);
	}

	public void expandExpireTimeForToken(String key) {
		redisTemplate.expire(key, sessionLifetimeMinutes, TimeUnit.MINUTES);
	}
}
