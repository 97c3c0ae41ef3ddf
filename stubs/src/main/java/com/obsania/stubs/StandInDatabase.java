/*
 * Stand-in for the SQL Server database: an H2 server on TCP port 9092 (DB_PORT) holding the
 * in-memory database "training" in MSSQLServer mode, loaded with standin.sql. The service
 * creates its own tables in it at start (schema.sql, scoring.sql).
 */
package com.obsania.stubs;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.h2.tools.Server;

public class StandInDatabase {

	public static final String URL_OPTIONS = ";MODE=MSSQLServer;DB_CLOSE_DELAY=-1;NON_KEYWORDS=SECOND,VALUE,KEY,USER";

	private final String url;

	public StandInDatabase(int port) throws Exception {
		Server.createTcpServer("-tcpPort", String.valueOf(port), "-tcpAllowOthers", "-ifNotExists").start();
		url = "jdbc:h2:tcp://localhost:" + port + "/mem:training" + URL_OPTIONS;
		try (InputStream in = StandInDatabase.class.getResourceAsStream("/standin.sql");
				Connection connection = connect(); Statement statement = connection.createStatement()) {
			for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).split(";\\s*\n")) {
				if (!sql.replaceAll("(?m)^--.*$", "").isBlank()) {
					statement.execute(sql);
				}
			}
		}
	}

	public Connection connect() throws SQLException {
		return DriverManager.getConnection(url, "sa", "");
	}
}
