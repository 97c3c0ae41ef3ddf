/*
 * Stand-in for the SQL Server JDBC driver: hands "jdbc:standin:h2:..." URLs on to H2 (in
 * MSSQLServer mode) and rewrites, on the way, the T-SQL that H2 cannot run. So far that is only
 * convert(varchar, x, 21), the ODBC date style of the filter DTOs, which becomes FORMATDATETIME.
 */
package com.obsania.stubs;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public class StandInDriver implements Driver {

	static final String PREFIX = "jdbc:standin:";
	private static final Pattern CONVERT_STYLE_21 = Pattern
			.compile("(?i)convert\\s*\\(\\s*n?varchar\\s*,\\s*([^,()]+?)\\s*,\\s*21\\s*\\)");

	private final Driver h2 = new org.h2.Driver();

	static {
		try {
			DriverManager.registerDriver(new StandInDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	static String rewrite(String sql) {
		return sql == null ? null
				: CONVERT_STYLE_21.matcher(sql).replaceAll("FORMATDATETIME($1, 'yyyy-MM-dd HH:mm:ss.SSS')");
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		if (!acceptsURL(url)) {
			return null;
		}
		return (Connection) wrap(h2.connect("jdbc:" + url.substring(PREFIX.length()), info), Connection.class);
	}

	/**
	 * Proxies a connection or statement so that every String argument of its prepare, execute and
	 * addBatch calls is rewritten, and every statement it makes is proxied too.
	 */
	private static Object wrap(Object target, Class<?> type) {
		InvocationHandler handler = (proxy, method, args) -> {
			String name = method.getName();
			if (args != null && args.length > 0 && args[0] instanceof String
					&& (name.startsWith("prepare") || name.startsWith("execute") || name.equals("addBatch"))) {
				args[0] = rewrite((String) args[0]);
			}
			try {
				Object result = method.invoke(target, args);
				if (result instanceof java.sql.Statement && method.getReturnType().isInterface()) {
					return wrap(result, method.getReturnType());
				}
				return result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		};
		return Proxy.newProxyInstance(StandInDriver.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith(PREFIX);
	}

	@Override
	public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
		return new DriverPropertyInfo[0];
	}

	@Override
	public int getMajorVersion() {
		return 1;
	}

	@Override
	public int getMinorVersion() {
		return 0;
	}

	@Override
	public boolean jdbcCompliant() {
		return false;
	}

	@Override
	public Logger getParentLogger() throws SQLFeatureNotSupportedException {
		throw new SQLFeatureNotSupportedException();
	}
}
