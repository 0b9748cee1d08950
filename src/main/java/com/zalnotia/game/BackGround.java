/*
 * Paints a scrolling parallax backdrop: a sky band coloured by level, a mountain strip, a row of
 * repeated ground tiles, and five layers of trees and houses that each scroll at their own rate.
 * Logic must run before paint each frame, because paintMainBg draws the ground tiles using the top
 * and total values that Logic sets. Until Logic first runs, total is zero and no tiles are drawn.
 * The vertical offset oy is divided by 8, 10 or 12 per layer, so nearer layers shift more.
 */
package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.zalnotia.Const;
import com.zalnotia.Data.IMG;
import com.zalnotia.Main;
import com.zalnotia.gamepackage.Unt;

public class BackGround implements Const {
    /**
     * Rows are picked by GameDraw.level, so the level has to be 0 to 3.
     */
    int[][] skyColor = { { 69, 196, 225 }, { 77, 131, 182 }, { 101, 106, 140 },
            { 1, 11, 79 } },
            groundColor = {{240, 240, 240}, {224, 224, 224}, {224, 224, 224}, {200, 200, 200}};
    BgObjectGroup bgTreeFar, bgTreeMed, bgHouseMed, bgTreeNear, bgHouseFar;

    public static final byte TYPE_TREE_SMALL = 0;
    public static final byte TYPE_TREE_MED = 1;
    int total, top;
    private float bgspeed;
    /**
     * This is the number of mountain slices needed to span the width W, plus one for a partly
     * visible slice.
     */
    int mountainTiles = W / IMG.imgmountainA[0].getWidth() + 1;
    int sceneryShift = 0;
    int[] treeH, houseH;

    public BackGround() {

        // On screens wider than 480, every scenery height is pushed down by 80 pixels.
        if (Main.w > 480) {
            mountainTiles = W / IMG.imgmountainA[0].getWidth() + 1;
            sceneryShift = 80;
        }
        Log.e("screenL====>", "" + mountainTiles);

        // These are the baselines for the far, medium and near tree layers. For example, with a
        // mountain height of 100 and no shift they are 110, 130 and 155.
        treeH = new int[] { sceneryShift + IMG.imgmountain.getHeight() - 20 + 30,
                sceneryShift + IMG.imgmountain.getHeight() - 20 + 30 + 20,
                sceneryShift + IMG.imgmountain.getHeight() - 20 + 75 };
        // The argument is the spacing between objects, and each group holds W / spacing + 1 of
        // them. For example, with W = 480 the far trees are 160 apart and there are 4 of them.
        bgTreeFar = new BgObjectGroup(W / 3);
        bgTreeMed = new BgObjectGroup(W / 2);
        bgTreeNear = new BgObjectGroup(W / 2 + 10);
        bgHouseFar = new BgObjectGroup(W / 2);
        bgHouseMed = new BgObjectGroup(W);

        houseH = new int[] { sceneryShift + IMG.imgmountain.getHeight() - 20 + 30,
                sceneryShift + IMG.imgmountain.getHeight() - 20 + 70 };

    }

    public void paintMainBg(Canvas g, Paint p, int oy) {
        int i;
        p.setColor(Color.rgb(skyColor[GameDraw.level][0],
                skyColor[GameDraw.level][1], skyColor[GameDraw.level][2]));
        // The sky ends at sceneryShift + 104 + oy, so it has to be painted before the mountain
        // and ground cover it.
        Unt.fillRect(g, p, 0f,0f, W, sceneryShift + 104 + oy);

        // a single mountain image when the screen is covered by it, otherwise tiled pieces
        if (mountainTiles >= IMG.imgmountainA.length)
            Unt.drawBitmap(g, p, IMG.imgmountain, 0f, sceneryShift + oy, Unt.LEFT | Unt.TOP);
        else
            for (i = 0; i < mountainTiles; i++)
                Unt.drawBitmap(g, p, IMG.imgmountainA[i],
                        i * IMG.imgmountainA[0].getWidth(), sceneryShift + 20 + oy,
                        Unt.LEFT | Unt.TOP);
        for (i = 0; i < total; i++)
            Unt.drawBitmap(g, p, IMG.imgbgground2, i* IMG.imgbgground2.getWidth(), top, Unt.LEFT | Unt.TOP);

        p.setColor(Color.rgb(225, 206, 166));
        // Draws a 3-pixel strip along the bottom edge of the mountain.
        Unt.fillRect(g, p, 0, IMG.imgmountain.getHeight() + sceneryShift - 20 + oy, W, 3);
        p.setColor(Color.rgb(250, 250, 250));
        // Fills everything from below the ground tiles down to the screen height H.
        Unt.fillRect(g, p, 0, top + IMG.imgbgground2.getHeight(), W, H - (top + IMG.imgbgground2.getHeight()));


    }
    public void paint(Canvas g, Paint p, int oy) {
        // Draws back to front, so the near trees end up on top.
        paintMainBg(g, p, oy/10);
        bgHouseFar.paint(g, p, IMG.imghouse1, houseH[0] + oy/12);
        bgTreeFar.paint(g, p, IMG.imgtree1, treeH[0] + oy/12);
        bgTreeMed.paint(g, p, IMG.imgtree2, treeH[1] + oy/10);
        bgHouseMed.paint(g, p, IMG.imghouse2, houseH[1] + oy/10);
        bgTreeNear.paint(g, p, IMG.imgtree3, treeH[2] + oy/8);
    }

    public void Logic(float speedX, int oy) {
        // Uses oy/10, the same scaling that paint passes to paintMainBg, so the tiles stay lined
        // up with the mountain.
        top = sceneryShift + IMG.imgmountain.getHeight() - 20 + oy/10;

        total = W / IMG.imgbgground2.getWidth() + 1;
        // This is the base scroll rate; the five layers then move at 1x, 2x and 3x of it.
        bgspeed = speedX/10;

        // the nearest layer must not scroll faster than the ball moves
        if (bgspeed * 3f > (GameDraw.ball.v.x) && GameDraw.ball.v.x > 0) {
            // Caps the base rate. For example, speedX 60 gives a rate of 6, so the near layer
            // would move 18; with a ball speed of 9 the rate drops to 3.
            bgspeed = GameDraw.ball.v.x / 3;
        }

        bgHouseFar.Logic(IMG.imghouse1, bgspeed * 1);
        bgTreeFar.Logic(IMG.imgtree1, bgspeed * 1);
        bgTreeMed.Logic(IMG.imgtree2, bgspeed * 2);
        bgHouseMed.Logic(IMG.imghouse2, bgspeed * 2);
        bgTreeNear.Logic(IMG.imgtree3, bgspeed * 3);

    }
}
