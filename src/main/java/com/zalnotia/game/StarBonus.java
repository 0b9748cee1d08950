/*
 * A star is drawn centred on its point until the man first touches it, which hides it, adds a star
 * to the panel and starts fireworks.
 */
package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.Data.IMG;
import com.zalnotia.gamepackage.Unt;

public class StarBonus implements Const {

	int x, y;
	boolean fShow;
	int manX, manY;

	public void paint(Canvas g, Paint p, int ox, int oy) {
		if (fShow) {
			Unt.drawBitmap(g, p, IMG.imggoldenstar, x + ox, y + oy, Unt.HCENTER | Unt.VCENTER);
		}
	}

	public void collision(Man man) {
		// The box corner is the man's sprite point less the run image size, and the box is a
		// square whose side is the down image width.
		manX = Man.sprX - IMG.imgman_run.getWidth();
		manY = Man.sprY - IMG.imgman_run.getHeight();
		if (fShow && x > manX && x < manX + IMG.imgman_down.getWidth()
				&& y > manY && y < manY + IMG.imgman_down.getWidth()) {
			fShow = false;
			GameDraw.panel.addStar();
			GameDraw.bonusFireworks.create(x + 20, y - 20, 3);
		}
	}

	public StarBonus(int x, int y) {
		this.x = x;
		this.y = y;
		fShow = true;
	}
}
