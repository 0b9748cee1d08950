/*
 * Base class for a terrain segment from p1 to p2. The constructor precomputes the direction v, the
 * unit direction vnormal and the unit normal n. createLine returns a LineH when both y values are
 * equal, a LineX otherwise, and null for a zero-length segment. Subclasses supply the slope k, the
 * height lookup, the distance, the screen-space Logic and the painting; Ball reads getY, k,
 * vnormal and n.
 */
package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.Data.MathEx;
import com.zalnotia.Data.Point;
import com.zalnotia.Data.Vector2D;

public abstract class Line implements Const {
	Point p1, p2;
	Vector2D v;
	Vector2D vnormal;
	Vector2D n;
	float k, b;
	byte type;
	public static final byte TYPE_X = 0;
	public static final byte TYPE_H = 1;
	public static final byte TYPE_P = 2;
	int x1, y1, x2, y2;
	int vcoy;

	public static Line createLine(float pax, float pay, float pbx, float pby) {
		// Callers must handle a null result; Ball's methods check for null before using a line.
		if (pax == pbx && pay == pby) {
			System.out.println("just a point!");
			return null;
		} else if (pay == pby) {
			return new LineH(pax, pay, pbx, pby);
		} else {
			return new LineX(pax, pay, pbx, pby);
		}
	}

	public Line(float pax, float pay, float pbx, float pby) {
		p1 = new Point(pax, pay);
		p2 = new Point(pbx, pby);
		v = new Vector2D(pbx - pax, pby - pay);
		vnormal = new Vector2D(v.x, v.y);
		vnormal.normalize();
		// normal: direction rotated by a quarter turn
		n = Vector2D.rotationX(v, MathEx.PI / 2);
		n.normalize();

	}

	abstract protected float getDistance(float x, float y);

	abstract protected float getY(float x);

	abstract public boolean Logic(int sx, int sy);

	abstract public void paint(Canvas g, Paint p);

}
