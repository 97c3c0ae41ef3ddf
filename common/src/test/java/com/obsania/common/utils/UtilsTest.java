/*
 * Checks that truncateCommaLastIndex drops the trailing separator and puts the code first, and
 * that an empty list gives an empty string.
 */
package com.obsania.common.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class UtilsTest {

	@Test
	void truncateCommaLastIndexPutsCodeBeforeListWithoutLastComma() {
		assertEquals("NE: C1, C2", Utils.truncateCommaLastIndex("C1, C2, ", "NE"));
	}

	@Test
	void truncateCommaLastIndexGivesNoCodeForEmptyList() {
		assertEquals("", Utils.truncateCommaLastIndex("", "NE"));
	}
}
