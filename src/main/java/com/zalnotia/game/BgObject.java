/*
 * Holds one scenery item's horizontal position, moves it by the given speed each frame and wraps
 * it across the map width W, then draws it anchored bottom-left at the y the caller passes.
 */
package com.zalnotia.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.gamepackage.Unt;

class BgObject implements Const {

    public float x;
    public static int MAP_X_LENGTH = W;

    // wraps the object around to the other side once it leaves the map
    public void update(float speedX,int w) {
        x += speedX;
        if (speedX > 0 && x > MAP_X_LENGTH) {
            // For example, with W = 480 and w = 40, an x of 481 becomes -39, so the item re-enters
            // from the left edge.
            x -= MAP_X_LENGTH + w;
        }
        if (speedX < 0 && x < -w){
            x += MAP_X_LENGTH + w;
        }

    }

    public void paint(Canvas g, Paint p, Bitmap image, int y) {
        Unt.drawBitmap(g, p, image, (int) x, y, Unt.LEFT | Unt.BOTTOM);

    }

    public void Logic(Bitmap image,float speedX) {

        update(speedX, image.getWidth());

    }

    public BgObject(int x) {
        this.x = x;
    }
}
