/*
 * Stand-ins for the peer services that training-management calls through Feign:
 * data-management (port 8101), resource-management (8102) and log-management (8103). Each answers
 * only the paths this service calls, from the stand-in database: a route maps a path pattern to a
 * query whose column labels are the JSON field names. A one-row route answers an object, or an
 * empty body when nothing is found (Feign then gives null); a list route answers an array.
 */
package com.obsania.stubs;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves fixed paths of three peer services over plain HTTP from the database it is given. Each
 * path pattern maps to a query, and the query's column labels become the JSON field names. Any
 * other path gets 404 with an empty body, and a failing query gets 500 with the exception text.
 * POST /log inserts a Log row and echoes the row back with its generated id and time.
 */
public class PeerServices {

	private static final String STAGE = "SELECT s.stage_id AS \"stageId\", s.stage_name AS \"stageName\", s.rank AS \"rank\", "
			+ "s.gender AS \"gender\", s.status AS \"status\", s.note AS \"note\", s.object_id AS \"objectId\", "
			+ "o.object_name AS \"objectName\", s.department_id AS \"departmentId\" FROM Stage s LEFT JOIN Object o ON o.object_id = s.object_id ";
	private static final String OBJECT = "SELECT object_id AS \"objectId\", object_name AS \"objectName\", "
			+ "object_training AS \"objectTraining\", linked_object AS \"linkedObject\", note AS \"note\" FROM Object ";
	private static final String DOCUMENT = "SELECT d.document_id AS \"documentId\", d.document_name AS \"documentName\", "
			+ "d.version AS \"version\", d.object_id AS \"objectId\", o.object_name AS \"objectName\", d.group_id AS \"groupId\", "
			+ "d.assignment_id AS \"assignmentId\", d.note AS \"note\" FROM Document d LEFT JOIN Object o ON o.object_id = d.object_id ";
	private static final String RATING_ITEM = "SELECT i.rating_item_id AS \"ratingItemId\", i.rating_item_name AS \"ratingItemName\", "
			+ "i.object_id AS \"objectId\", i.status AS \"status\", g.rating_group_name AS \"ratingGroupName\" "
			+ "FROM RatingItem i LEFT JOIN RatingGroup g ON g.rating_group_id = i.rating_group_id ";

	private final StandInDatabase database;
	private final ObjectMapper json = new ObjectMapper();

	/** One answer: a query on the path's groups, giving one row, a list of rows or a list of values. */
	private static class Route {
		final Pattern path;
		final String sql;
		final char kind;

		Route(String path, char kind, String sql) {
			this.path = Pattern.compile(path);
			this.kind = kind;
			this.sql = sql;
		}
	}

	public PeerServices(StandInDatabase database) {
		this.database = database;
	}

	public void start(int dataPort, int resourcePort, int logPort) throws IOException {
		serve(dataPort, List.of(
				new Route("/data-ingestion/stage/client/stage-active", 'L', STAGE + "WHERE s.status = 1"),
				new Route("/data-ingestion/stage/client/([^/]+)", '1', STAGE + "WHERE s.stage_id = ?"),
				new Route("/data-ingestion/stage/department/([^/]+)", 'L', STAGE + "WHERE s.department_id = ?"),
				new Route("/data-ingestion/object/client/get-all", 'V', "SELECT object_id FROM Object"),
				new Route("/data-ingestion/object/client/([^/]+)", '1', OBJECT + "WHERE object_id = ?"),
				new Route("/data-ingestion/document/client/all-documents", 'L', DOCUMENT),
				new Route("/data-ingestion/document/client/([^/,]+),(\\d+)", '1', DOCUMENT + "WHERE d.document_id = ? AND d.version = ?"),
				new Route("/data-ingestion/document/latest-document/([^/]+)", '1',
						DOCUMENT + "WHERE d.document_id = ? ORDER BY d.version DESC FETCH FIRST 1 ROWS ONLY"),
				new Route("/data-ingestion/department/client/([^/]+)", '1', "SELECT department_id AS \"departmentId\", "
						+ "department_name AS \"departmentName\", note AS \"note\" FROM Department WHERE department_id = ?"),
				new Route("/data-ingestion/phase/client/get-all", 'V', "SELECT phase_id FROM Phase"),
				new Route("/data-ingestion/phase/client/([^/]+)", '1',
						"SELECT phase_id AS \"phaseId\", phase_name AS \"phaseName\", note AS \"note\" FROM Phase WHERE phase_id = ?"),
				new Route("/data-ingestion/rating-item/client/object/active-work/([^/]+)", 'L',
						RATING_ITEM + "WHERE i.object_id = ? AND i.status = 1 AND g.rating_type = 'WORK'"),
				new Route("/data-ingestion/rating-item/client/object/active-attitude/([^/]+)", 'L',
						RATING_ITEM + "WHERE i.object_id = ? AND i.status = 1 AND g.rating_type = 'ATTITUDE'"),
				new Route("/data-ingestion/rating-item/client/(?:get-info|get-info-attitude|group-name)/([^/]+)", '1',
						RATING_ITEM + "WHERE i.rating_item_id = ?")));
		serve(resourcePort, List.of(
				new Route("/resource-management/staff/client/get-ids", 'V', "SELECT staff_id FROM Staff"),
				new Route("/resource-management/staff/client/staff-rating-listing/", 'L', "SELECT staff_id AS \"staffId\", "
						+ "staff_name AS \"staffName\", department_id AS \"departmentId\" FROM Staff WHERE staff_id IN (?)"),
				new Route("/resource-management/product/client/get-info/([^/]+)", '1',
						"SELECT product_id AS \"productId\", product_name AS \"productName\" FROM Product WHERE product_id = ?")));
		HttpServer log = HttpServer.create(new InetSocketAddress(logPort), 0);
		log.createContext("/log", this::saveLog);
		log.start();
	}

	private void serve(int port, List<Route> routes) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			try {
				for (Route route : routes) {
					Matcher matcher = route.path.matcher(path);
					if (matcher.matches()) {
						List<String> values = new ArrayList<>();
						for (int i = 1; i <= matcher.groupCount(); i++) {
							values.add(URLDecoder.decode(matcher.group(i), StandardCharsets.UTF_8));
						}
						answer(exchange, 200, query(route, values, queryValues(exchange.getRequestURI().getRawQuery())));
						return;
					}
				}
				answer(exchange, 404, null);
			} catch (Exception e) {
				e.printStackTrace();
				answer(exchange, 500, Collections.singletonMap("message", e.toString()));
			}
		});
		server.start();
	}

	/** The values of the query string (such as listEmployee=a&listEmployee=b), in order. */
	private static List<String> queryValues(String query) {
		List<String> values = new ArrayList<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int equals = pair.indexOf('=');
				if (equals > 0) {
					values.add(URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return values;
	}

	private Object query(Route route, List<String> pathValues, List<String> queryValues) throws Exception {
		String sql = route.sql;
		List<String> values = new ArrayList<>(pathValues);
		if (sql.contains("IN (?)")) {
			if (queryValues.isEmpty()) {
				return Collections.emptyList();
			}
			sql = sql.replace("IN (?)", "IN (" + String.join(", ", Collections.nCopies(queryValues.size(), "?")) + ")");
			values.addAll(queryValues);
		}
		try (Connection connection = database.connect(); PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < values.size(); i++) {
				statement.setString(i + 1, values.get(i));
			}
			List<Object> rows = new ArrayList<>();
			try (ResultSet rs = statement.executeQuery()) {
				ResultSetMetaData meta = rs.getMetaData();
				while (rs.next()) {
					if (route.kind == 'V') {
						rows.add(rs.getString(1));
						continue;
					}
					Map<String, Object> row = new LinkedHashMap<>();
					for (int i = 1; i <= meta.getColumnCount(); i++) {
						row.put(meta.getColumnLabel(i), rs.getObject(i));
					}
					rows.add(row);
				}
			}
			if (route.kind == '1') {
				return rows.isEmpty() ? null : rows.get(0);
			}
			return rows;
		}
	}

	/** POST /log: stores the CreateLogDto it gets and answers ApiResponse<LogDto>. */
	@SuppressWarnings("unchecked")
	private void saveLog(HttpExchange exchange) throws IOException {
		if (!"POST".equals(exchange.getRequestMethod())) {
			answer(exchange, 405, null);
			return;
		}
		Map<String, Object> log = json.readValue(exchange.getRequestBody(), Map.class);
		Timestamp created = new Timestamp(System.currentTimeMillis());
		try (Connection connection = database.connect();
				PreparedStatement statement = connection.prepareStatement("INSERT INTO Log (ip, account_id, action, screen, "
						+ "information, created) VALUES (?, ?, ?, ?, ?, ?)", Statement.RETURN_GENERATED_KEYS)) {
			String[] fields = { "ip", "accountId", "action", "screen", "information" };
			for (int i = 0; i < fields.length; i++) {
				statement.setObject(i + 1, log.get(fields[i]));
			}
			statement.setTimestamp(6, created);
			statement.executeUpdate();
			try (ResultSet keys = statement.getGeneratedKeys()) {
				keys.next();
				log.put("logId", keys.getLong(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
			answer(exchange, 500, Collections.singletonMap("message", e.toString()));
			return;
		}
		log.put("created", created.getTime());
		Map<String, Object> response = new LinkedHashMap<>();
		response.put("data", log);
		response.put("status", 200);
		answer(exchange, 200, response);
	}

	private void answer(HttpExchange exchange, int status, Object body) throws IOException {
		byte[] bytes = body == null ? new byte[0] : json.writeValueAsBytes(body);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
