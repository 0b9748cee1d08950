/*
 * Draws the first signal image at x and at the flipped height H - y, shifted by the offsets and 5
 * pixels lower.
 */
package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.Data.IMG;
import com.zalnotia.gamepackage.Unt;

public class SignalEdge implements Const {
	int x, y;
	public void paint(Canvas g , Paint p ,int ox, int oy) {
		Unt.drawBitmap(g , p , IMG.imgsignal_1 , x + ox, (H - y) + oy + 5, Unt.HCENTER | Unt.BOTTOM);
	}
}
