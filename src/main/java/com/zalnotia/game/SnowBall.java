package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.Data.IMG;
import com.zalnotia.gamepackage.Unt;

public class SnowBall implements Const {
	int x, y;

	public void collision(int manx, int many) {
		// Hit box is a 30x30 square centred on the ball with strict bounds, so a man exactly 15
		// units away does not count.
		if (manx > (x - 15) && manx < (x + 15) && many > (y - 15)
				&& many < (y + 15)) {
			// STATUS_DEAD together with death type 1 marks a death by snowball; both are set on
			// every frame the man overlaps.
			GameDraw.status = GameDraw.STATUS_DEAD;
			Man.manDeathType = 1;
		}
	}

	public void paint(Canvas g , Paint p ,int ox, int oy) {
		Unt.drawBitmap(g , p , IMG.imgsnowball1 , x + ox, (H - y) + oy,
				Unt.HCENTER | Unt.BOTTOM);
	}

	public SnowBall(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
