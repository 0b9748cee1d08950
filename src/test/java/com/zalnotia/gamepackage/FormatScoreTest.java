/*
 * Tests the private Dogetscore.formatScore by reflection. format() puts the answer in the static
 * Unt.strr, calls the method on a new Dogetscore and returns the static Unt.strglobe, so strr must
 * be set before the call.
 */
package com.zalnotia.gamepackage;

import static org.junit.Assert.assertArrayEquals;

import java.lang.reflect.Method;

import org.junit.Test;

/** Dogetscore.formatScore: the "~~" rows of an answer into the ten slots of Unt.strglobe. */
public class FormatScoreTest {
	static String[] format(String answer) throws Exception {
		Method m = Dogetscore.class.getDeclaredMethod("formatScore");
		m.setAccessible(true);
		Unt.strr = answer;
		m.invoke(new Dogetscore());
		return Unt.strglobe;
	}

	@Test
	public void fewerThanTenRowsLeaveTheRestEmpty() throws Exception {
		// Text after the last "~~" is dropped, and slots past the last row stay null.
		assertArrayEquals(new String[] { "1. a 9", "2. b 5", null, null, null, null, null, null, null, null },
				format("1. a 9~~2. b 5~~tail"));
	}

	@Test
	public void moreThanTenRowsKeepTheFirstNineAndTheLastInTheTenthSlot() throws Exception {
		StringBuilder answer = new StringBuilder();
		for (int i = 1; i <= 12; i++)
			answer.append(i).append("~~");
		// With twelve rows, slots 1 to 9 keep rows 1 to 9 and the tenth holds row 12.
		assertArrayEquals(new String[] { "1", "2", "3", "4", "5", "6", "7", "8", "9", "12" },
				format(answer.toString()));
	}
}
