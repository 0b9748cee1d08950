package com.zalnotia.Data;

/**
 * A point in map or screen coordinates.
 */
public class Point {
	/**
	 * Floats, unlike Vector2's ints, so map positions keep their fractions.
	 */
	public float x, y;

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
