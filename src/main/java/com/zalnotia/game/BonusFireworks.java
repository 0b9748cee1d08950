/*
 * Wraps a FireworksExplosion: create places it and spawns num particles, update advances it one
 * step, and paint draws it in this object's colour array.
 */
package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.cyvalor.FireworksExplosion;

public class BonusFireworks {
    FireworksExplosion explosion = new FireworksExplosion();
    public int[] color = new int[3];


    public void update() {
        explosion.update(1);

    }

    public void create(int x, int y,int num) {
        explosion.setPosition(x,y);
        explosion.create((byte) 1, num, null);
    }

    public void paint(Canvas g, Paint p, int ox,int oy) {
        // The colour is assigned before each draw, so later changes to the color array are picked
        // up.
        explosion._colorP = color;
        explosion.paint(g, p,ox,oy);
    }


}
