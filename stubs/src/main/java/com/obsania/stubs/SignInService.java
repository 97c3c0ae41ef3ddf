/*
 * Stand-in for the sign-in service, which is not part of this code. POST /sign-in?username=X on
 * port 8100 issues, for a user of the stand-in Users table, a JWT whose subject is the login,
 * signed (HS512) with the secret that training-management reads as jwt.secret (JWT_SECRET), and
 * stores it in Redis under "<username>:<token>" for the session lifetime, as the filter expects.
 * It checks no password. The answer is the token as plain text.
 */
package com.obsania.stubs;

import com.sun.net.httpserver.HttpServer;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.lettuce.core.RedisClient;
import io.lettuce.core.api.sync.RedisCommands;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Date;

public class SignInService {

	static final long SESSION_SECONDS = 30 * 60;

	private final StandInDatabase database;
	private final RedisCommands<String, String> redis;
	private final String secret;

	public SignInService(StandInDatabase database, String redisUri, String secret) {
		this.database = database;
		this.redis = RedisClient.create(redisUri).connect().sync();
		this.secret = secret;
	}

	/** Issues and stores the token of a known user, or gives null for an unknown one. */
	public String signIn(String username) throws Exception {
		try (Connection connection = database.connect();
				PreparedStatement statement = connection.prepareStatement("SELECT 1 FROM Users WHERE user_login = ?")) {
			statement.setString(1, username);
			try (ResultSet rs = statement.executeQuery()) {
				if (!rs.next()) {
					return null;
				}
			}
		}
		long now = System.currentTimeMillis();
		String token = Jwts.builder().setSubject(username).setIssuedAt(new Date(now))
				.setExpiration(new Date(now + SESSION_SECONDS * 1000 * 48))
				.signWith(SignatureAlgorithm.HS512, secret.getBytes()).compact();
		redis.setex(username + ":" + token, SESSION_SECONDS, token);
		return token;
	}

	public void start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/sign-in", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String username = query != null && query.startsWith("username=") ? query.substring("username=".length()) : "";
			int status = 200;
			String body;
			try {
				body = signIn(username);
				if (body == null) {
					status = 401;
					body = "unknown user";
				}
			} catch (Exception e) {
				status = 500;
				body = e.toString();
			}
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}
}
