/*
 * Compares MathEx's rounding with exact decimals and its arctangents with Math.atan and Math.atan2
 * to within 0.01. It also compares Vector2D's normalize, rotation and signed angle with known
 * values.
 */
package com.zalnotia.Data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** MathEx's rounding and arctangent, and Vector2D's normalize and rotation. */
public class MathTest {
	@Test
	public void roundRoundsHalfUpAndCarriesIntoTheFewerPlaces() {
		assertEquals(2.35, MathEx.round(2.345, 2), 0);
		assertEquals(2.3, MathEx.round(2.34, 1), 0);
		// 0.96 at one place carries to 1.0, and -2.5 at none goes to -3.0, away from zero.
		assertEquals(1.0, MathEx.round(0.96, 1), 0);
		assertEquals(3.0, MathEx.round(2.5, 0), 0);
		assertEquals(2.5, MathEx.round(2.5, 3), 0);
		assertEquals(10.0, MathEx.round(9.5, 0), 0);
		assertEquals(20.0, MathEx.round(19.96, 1), 0);
		assertEquals(-3.0, MathEx.round(-2.5, 0), 0);
	}

	@Test
	public void round1CutsAndRound2RoundsUp() {
		// round1 drops digits, so 2.789 becomes 2.7; round2 goes up, so 9.1 becomes 10.0.
		assertEquals(2.7, MathEx.round1(2.789, 1), 0);
		assertEquals(2.8, MathEx.round2(2.71, 1), 0);
		assertEquals(3.0, MathEx.round2(2.1, 0), 0);
		assertEquals(10.0, MathEx.round2(9.1, 0), 0);
	}

	@Test
	public void actTanIsCloseToTheArctangentInEveryQuadrant() {
		for (double r = -5; r <= 5; r += 0.25)
			assertEquals(Math.atan(r), MathEx.actTan(r), 0.01);
		// The two-argument form takes y first, as Math.atan2 does, and (0, 0) must give 0.
		for (double[] p : new double[][] { { 1, 1 }, { 1, -1 }, { -1, -1 }, { -1, 1 }, { 2, 0 }, { -2, 0 }, { 0, 0 } })
			assertEquals(Math.atan2(p[0], p[1]), MathEx.actTan(p[0], p[1]), 0.01);
	}

	@Test
	public void vectorsNormalizeAndRotate() {
		Vector2D v = new Vector2D(3, 4);
		v.normalize();
		assertEquals(0.6, v.x, 1e-6);
		assertEquals(0.8, v.y, 1e-6);
		Vector2D zero = new Vector2D(0, 0);
		zero.normalize();
		// A zero vector must come out as zeros, with no NaN in either part.
		assertEquals(0, zero.x + zero.y, 0);
		Vector2D r = Vector2D.rotationX(new Vector2D(2, 0), Math.PI / 2);
		assertEquals(0, r.x, 1e-6);
		assertEquals(2, r.y, 1e-6);
		// getRad is signed: a quarter turn counterclockwise gives +PI/2 and a clockwise one gives
		// -PI/2.
		assertEquals(Math.PI / 2, Vector2D.getRad(new Vector2D(1, 0), new Vector2D(0, 3)), 1e-6);
		assertEquals(-Math.PI / 2, Vector2D.getRad(new Vector2D(1, 0), new Vector2D(0, -3)), 1e-6);
	}
}
