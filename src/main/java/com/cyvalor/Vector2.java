package com.cyvalor;

/**
 * Integer 2D vector for the particle code: positions, velocities and accelerations in pixels.
 */
public class Vector2 {
	public int x;
	public int y;

	public Vector2() {
	}

	public Vector2(int x, int y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Copies v's x and y; later changes to v do not move this vector.
	 */
	public Vector2(Vector2 v) {
		set(v);
	}

	public void set(Vector2 v) {
		x = v.x;
		y = v.y;
	}

	public void clearZero() {
		x = 0;
		y = 0;
	}

	public void add(Vector2 v) {
		x += v.x;
		y += v.y;
	}

	/** Adds v scaled by scale, e.g. a velocity times a duration. */
	public void addScaleVector2(Vector2 v, int scale) {
		// Integer arithmetic: nothing is rounded, and very large products wrap.
		x += v.x * scale;
		y += v.y * scale;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}
}
