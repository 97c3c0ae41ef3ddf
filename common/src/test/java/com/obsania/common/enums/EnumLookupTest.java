/*
 * Checks that looking each LogEnum and AuthenticationEnum constant up by its own code gives that
 * same constant back, which fails if two constants share a code.
 */
package com.obsania.common.enums;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class EnumLookupTest {

	@Test
	void everyCodeLeadsBackToItsOwnConstant() {
		for (LogEnum log : LogEnum.values()) {
			assertEquals(log, LogEnum.getLogEnumByCode(log.getCode()));
		}
		for (AuthenticationEnum authentication : AuthenticationEnum.values()) {
			assertEquals(authentication, AuthenticationEnum.getAuthenticationEnumByCode(authentication.getCode()));
		}
	}
}
