/*
 * Checks the request filter in front of the service. A signed-in active user gets through, while a
 * missing header, an inactive user, a token sent after "Bearer " and a token whose user row is
 * gone are each refused with their own status and code.
 */
package com.obsania.training.management;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpMethod;

class FilterTest extends StandInTest {

	@Test
	void letsAnActiveUserWithHisSessionThrough() throws Exception {
		call("admin", HttpMethod.GET, "/training/rating-form", null).andExpect(status().isOk())
				.andExpect(jsonPath("$.data[?(@.ratingFormId == 'RF02')].ratingFormName").value("Công đoạn"));
	}

	@Test
	void refusesEveryOtherRequest() throws Exception {
		// A request with no Authorization header at all gives 403 and code DNA.
		mvc.perform(get("/training/rating-form")).andExpect(status().isForbidden()).andExpect(jsonPath("$.code").value("DNA"));
		call("inactive", HttpMethod.GET, "/training/rating-form", null).andExpect(status().isBadRequest())
				.andExpect(jsonPath("$.code").value("UII"));
		// call sends the bare token, while the same token sent after "Bearer " is refused with 401
		// and code ET.
		String token = token("viewer");
		mvc.perform(get("/training/rating-form").header("Authorization", "Bearer " + token))
				.andExpect(status().isUnauthorized()).andExpect(jsonPath("$.code").value("ET"));
		// The token is issued while the user row exists and used after the row is deleted, which
		// gives 400 and code UID.
		jdbc.update("INSERT INTO Users (user_login, status) VALUES ('leaving', 1)");
		String leaving = token("leaving");
		jdbc.update("DELETE FROM Users WHERE user_login = 'leaving'");
		mvc.perform(get("/training/rating-form").header("Authorization", leaving)).andExpect(status().isBadRequest())
				.andExpect(jsonPath("$.code").value("UID"));
	}
}
