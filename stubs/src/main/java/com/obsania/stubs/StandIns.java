/*
 * Starts every stand-in of training-management in one process: the database (H2 on 9092), the
 * sign-in service (8100) and the data-, resource- and log-management services (8101, 8102, 8103).
 * JWT_SECRET must match the service's jwt.secret; REDIS_URI defaults to redis://127.0.0.1:6379.
 */
package com.obsania.stubs;

public class StandIns {

	public static final String DEFAULT_SECRET = "training-management-secret";

	public static void main(String[] args) throws Exception {
		StandInDatabase database = new StandInDatabase(9092);
		new SignInService(database, env("REDIS_URI", "redis://127.0.0.1:6379"), env("JWT_SECRET", DEFAULT_SECRET)).start(8100);
		new PeerServices(database).start(8101, 8102, 8103);
		System.out.println("Stand-ins ready: database 9092, sign-in 8100, data 8101, resource 8102, log 8103");
	}

	private static String env(String name, String fallback) {
		String value = System.getenv(name);
		return value == null || value.isEmpty() ? fallback : value;
	}
}
