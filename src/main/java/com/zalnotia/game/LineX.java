/*
 * Models one straight ground segment as y = k·x + b and draws it as a banded strip. Logic turns p1
 * and p2 into shifted, y-flipped screen coordinates, skips segments outside the horizontal view
 * and builds the triangle under the slope. paint reads what Logic stored, so it must run after
 * Logic.
 */
package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.zalnotia.gamepackage.Unt;

public class LineX extends Line {
	Path path1;

	float[] rectX, rectY;

	public static final int[][] groundColor = { { 228, 243, 249 }, { 146, 204, 228 }, { 200, 231, 242 }, { 240, 240, 240 } };

	public static final int[][] groundColor1 = { { 228, 243, 249 }, { 77, 131, 182 }, { 200, 231, 242 }, { 211, 211, 211 } };

	public static final int[][] groundColor2 = { { 228, 243, 249 }, { 101, 106, 140 }, { 158, 150, 190 }, { 205, 205, 205 } };
	
	public static final int[][] groundColor3 = { { 228, 243, 249 }, { 101, 106, 140 }, { 158, 150, 190 }, { 205, 205, 205 } };

	@Override
	protected float getDistance(float x, float y) {
		double d = Math.abs(k * x + b - y) / Math.sqrt(1 + k * k);
		return (float) d;
	}

	@Override
	protected float getY(float x) {
		return k * x + b;
	}

	/**
	 * For (0,10) and (10,20): k = −10 / −10 = 1 and b = (0·20 − 10·10) / −10 = 10, which gives y =
	 * x + 10. This needs x1 to differ from x2.
	 */
	public LineX(float x1, float y1, float x2, float y2) {
		super(x1, y1, x2, y2);
		k = (y1 - y2) / (x1 - x2);
		b = (x1 * y2 - x2 * y1) / (x1 - x2);
	}

	@Override
	public boolean Logic(int ox, int oy) {
		x1 = (int) p1.x - 1 + ox;
		y1 = H - (int) p1.y + oy;
		x2 = (int) p2.x + 1 + ox;
		y2 = H - (int) p2.y + oy;
		// Returns false, leaving the earlier path, when p2 lies left of the view or p1 lies right
		// of it. This assumes p1 is the left end.
		if (p2.x < -ox || p1.x > W - ox) {
			return false;
		}
		vcoy = oy < 0 ? -oy : 0;
		// Larger y is lower on screen. The third vertex sits at the lower end's depth, seven
		// pixels below the edge, so the triangle fills the space between the slope and the
		// rectangle's top.
		if (y1 > y2) {
			rectX = new float[] { x1, x2, x2 };
			rectY = new float[] { y1 + 7, y2 + 7, y1 + 7 };
		} else {
			rectX = new float[] { x1, x2, x1 };
			rectY = new float[] { y1 + 7, y2 + 7, y2 + 7 };
		}
		setPaths(rectX, rectY);
		return true;
	}

	@Override
	public void paint(Canvas g, Paint p) {
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeCap(Paint.Cap.ROUND);
		p.setStrokeWidth(2);

		setGroundColor(p, GameDraw.level, 1);// 第二种颜色
		g.drawLine(x1, y1, x2, y2, p);
		g.drawLine(x1, y1 + 1, x2, y2 + 1, p);
		g.drawLine(x1, y1 + 2, x2, y2 + 2, p);
		g.drawLine(x1, y1 + 3, x2, y2 + 3, p);
		g.drawLine(x1, y1 + 4, x2, y2 + 4, p);
		setGroundColor(p, GameDraw.level, 2);// 第三种颜色
		g.drawLine(x1, y1 + 5, x2, y2 + 5, p);
		g.drawLine(x1, y1 + 6, x2, y2 + 6, p);
		setGroundColor(p, GameDraw.level, 3);// 第四种颜色
		// The fill starts below the lower end and runs to the bottom edge; vcoy lengthens it by
		// −oy when the view is shifted up.
		Unt.fillRect(g, p, x1, Math.max(y1, y2) + 7, x2 - x1, H - Math.max(y1, y2) + vcoy);

		p.setStyle(Paint.Style.FILL);

		g.drawPath(path1, p);
		g.drawLine(x1, y1 + 7, x2, y2 + 7, p);

	}

	public void setPaths(float x[], float y[]) {
		path1 = new Path();
		int i = 0;
		path1.moveTo(x[i], y[i]);
		for (int j = i; j < x.length; j++) {
			path1.lineTo(x[j], y[j]);
		}
		path1.close();
	}

	public void setGroundColor(Paint p, int level, int in) {
		// Levels other than 0 to 3 leave the paint colour unchanged.
		switch (level) {
		case 0:
			p.setColor(Color.argb(255, groundColor[in][0], groundColor[in][1], groundColor[in][2]));
			break;
		case 1:
			p.setColor(Color.argb(255, groundColor1[in][0], groundColor1[in][1], groundColor1[in][2]));
			break;
		case 2:
			p.setColor(Color.argb(255, groundColor2[in][0], groundColor2[in][1], groundColor2[in][2]));
			break;
		case 3:
			p.setColor(Color.argb(255, groundColor3[in][0], groundColor3[in][1], groundColor3[in][2]));
			break;
		}
	}
}
