/*
 * Base of the service tests: starts the stand-ins of stubs/ once, on ports of their own, points the
 * service at them, and calls it through MockMvc with the real filter chain.
 */
package com.obsania.training.management;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.request;

import com.obsania.stubs.PeerServices;
import com.obsania.stubs.SignInService;
import com.obsania.stubs.StandInDatabase;
import com.obsania.stubs.StandIns;

import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
public abstract class StandInTest {

	static final SignInService SIGN_IN;

	static {
		// The service runs on servers whose locale writes decimals with a comma
		Locale.setDefault(new Locale("vi", "VN"));
		try {
			StandInDatabase database = new StandInDatabase(19092);
			new PeerServices(database).start(18101, 18102, 18103);
			SIGN_IN = new SignInService(database, "redis://127.0.0.1:6379", StandIns.DEFAULT_SECRET);
		} catch (Exception e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@DynamicPropertySource
	static void standIns(DynamicPropertyRegistry registry) {
		registry.add("spring.datasource.url", () -> "jdbc:standin:h2:tcp://localhost:19092/mem:training" + StandInDatabase.URL_OPTIONS);
		registry.add("jwt.secret", () -> StandIns.DEFAULT_SECRET);
		registry.add("spring.cloud.discovery.client.simple.instances.data-management[0].uri", () -> "http://localhost:18101");
		registry.add("spring.cloud.discovery.client.simple.instances.resource-management[0].uri", () -> "http://localhost:18102");
		registry.add("spring.cloud.discovery.client.simple.instances.log-management[0].uri", () -> "http://localhost:18103");
	}

	@Autowired
	protected MockMvc mvc;

	@Autowired
	protected JdbcTemplate jdbc;

	protected static String token(String user) throws Exception {
		return SIGN_IN.signIn(user);
	}

	/** Calls the service as the user, with a JSON body when one is given and the values of the path's {} parts. */
	protected ResultActions call(String user, HttpMethod method, String path, String body, Object... values) throws Exception {
		MockHttpServletRequestBuilder request = request(method, path, values).header("Authorization", token(user));
		if (body != null) {
			request.contentType(MediaType.APPLICATION_JSON).content(body);
		}
		return mvc.perform(request);
	}
}
