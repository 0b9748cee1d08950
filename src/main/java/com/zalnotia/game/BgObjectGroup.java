/*
 * Keeps a row of BgObjects that share one image and speed and start evenly spaced; paint and Logic
 * pass through to each of them.
 */
package com.zalnotia.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;

public class BgObjectGroup implements Const {
    BgObject[] objGroup;

    public void paint(Canvas g, Paint p, Bitmap image, int y) {
        for (int i = 0; i < objGroup.length; i++) {

            objGroup[i].paint(g, p, image, y);
        }
    }

    public void Logic(Bitmap image, float speedX) {
        for (int i = 0; i < objGroup.length; i++) {
            objGroup[i].Logic(image, speedX);
        }
    }

    public BgObjectGroup(int deltaX) {
        this(deltaX, 0);
    }

    public BgObjectGroup(int deltaX, int x) {
        // deltaX must be positive. For example, W = 480 and deltaX = 250 gives 2 objects, at x = 0
        // and x = 250.
        objGroup = new BgObject[W / deltaX + 1];
        int t = 0;
        for (int i = 0; i < objGroup.length; i++) {
            objGroup[i] = new BgObject(i * deltaX + t + x);
        }
    }
}
