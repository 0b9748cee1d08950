/*
 * Draws a checkpoint flag at map point (x, y) with one of two images chosen by fChecked, anchored
 * bottom-left at screen row H - y + oy, 10 pixels lower.
 */
package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.Data.IMG;
import com.zalnotia.gamepackage.Unt;

public class Flag implements Const{

	public boolean fChecked;
	public int x;
	public int y;

	public void paint(Canvas g,Paint p,int ox, int oy) {
		if (fChecked) {
			Unt.drawBitmap(g, p, IMG.imgfb, x + ox, H - y + oy + 10, Unt.LEFT | Unt.BOTTOM);
		} else {
			Unt.drawBitmap(g, p, IMG.imgfr, x + ox, H - y + oy + 10, Unt.LEFT | Unt.BOTTOM);
		}
	}
}
