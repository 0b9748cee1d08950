package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.cyvalor.FireworksExplosion;

/**
 * Wraps one FireworksExplosion; the color array is passed to it again on every paint.
 */
public class BonusFireworks {
    FireworksExplosion fireworksDemo = new FireworksExplosion();
    public int[] color = new int[3];


    public void update() {
        fireworksDemo.update(1);

    }

    public void create(int x, int y,int num) {
        fireworksDemo.setPosition(x,y);
        // Bursts at the position set just before this call; the byte 1 and the null argument go
        // straight to FireworksExplosion.
        fireworksDemo.create((byte) 1, num, null);
    }

    public void paint(Canvas g, Paint p, int ox,int oy) {
        fireworksDemo._colorP = color;
        fireworksDemo.paint(g, p,ox,oy);
    }


}
