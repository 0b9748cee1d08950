/*
 * Holds a position and draws the second signal image with its left bottom corner at x on the line
 * H, shifted by the offsets; y is stored but not used when painting.
 */
package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.Data.IMG;
import com.zalnotia.gamepackage.Unt;

public class SignalSnowBall implements Const {
	int x, y;

	public void paint(Canvas g , Paint p, int ox, int oy) {
		Unt.drawBitmap(g , p , IMG.imgsignal_2 , x + ox, (H + oy),
				Unt.LEFT | Unt.BOTTOM);
	}

	public SignalSnowBall(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
