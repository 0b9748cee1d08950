/*
 * Models a horizontal terrain segment: its slope is zero and its height is p1.y at every x. Logic
 * turns the segment into screen coordinates using the scroll offsets and reports whether any part
 * is in view. paint draws a 5-pixel surface band, a 2-pixel edge and a fill down to the bottom,
 * coloured by level. paint relies on the x1..y2 and vcoy values from the latest Logic call.
 */
package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalnotia.gamepackage.Unt;

public class LineH extends Line {

    /**
     * Each table is one level, from 0 to 3. The row is chosen by the band index passed to
     * setGroundColor.
     */
    public static final int[][] groundColor = {
            {228, 243, 249}, {146, 204, 228},{200, 231, 242},{240, 240, 240}},
            groundColor1 = {
                    {228, 243, 249},
                    {77, 131, 182},
                    {200, 231, 242},
                    {211, 211, 211}},
            groundColor2 = {
                    {228, 243, 249},
                    {101, 106, 140},
                    {158, 150, 190},
                    {205, 205, 205}},
            groundColor3 = {
                    {228, 243, 249},
                    {101, 106, 140},
                    {158, 150, 190},
                    {205, 205, 205}};


    public LineH(float pax, float pay, float pbx, float pby) {
        super(pax, pay, pbx, pby);
        k = 0f;
        b=p1.y;
        // The direction is fixed at (1,0) and the normal at (0,1), even when p2 lies to the left
        // of p1.
        vnormal.x=1f;
        vnormal.y=0f;
        n.x=0f;
        n.y=1f;
    }

    @Override
    protected float getDistance(float x, float y) {
        // Only the vertical gap is measured; x is ignored.
        return Math.abs(y - p1.y);
    }

    @Override
    protected float getY(float x) {
        return p1.y;
    }

    @Override
    public boolean Logic(int sx, int sy) {
        // Extends one pixel past each end. For example, p1 = (100, 50) with sx = -20 and H = 320
        // gives x1 = 79 and y1 = 270.
        x1 = (int) p1.x - 1 + sx;
        y1 = H - (int) p1.y + sy;
        x2 = (int) p2.x + 1 + sx;
        y2 = H - (int) p2.y + sy;
        // The coordinates are stored even when the segment is reported as off-screen.
        if (p2.x < -sx || p1.x > (W - sx)) {
            return false;
        }
        // A negative sy lengthens the bottom fill by -sy.
        vcoy = (sy < 0) ? -sy : 0;
        return true;
    }

    @Override
    public void paint(Canvas g, Paint p) {
        paintOthers(g, p);
    }


    public void paintOthers(Canvas g, Paint p) {
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeWidth(1);
        setGroundColor(p, GameDraw.level,1);
        Unt.fillRect(g, p, x1, y1, x2 - x1, 5);

        setGroundColor(p, GameDraw.level, 2);
        Unt.fillRect(g, p, x1, y1 + 5, x2 - x1, 2);

        setGroundColor(p, GameDraw.level, 3);
        // The fill starts below both bands and its height adds vcoy.
        Unt.fillRect(g, p, x1, Math.max(y1, y2) + 7, x2 - x1, H - Math.max(y1, y2) + vcoy);
    }

    /**
     * Any level outside 0 to 3 leaves the paint colour unchanged; in must be 0 to 3.
     */
    public static void setGroundColor(Paint p, int level, int in) {
        switch (level) {
            case 0:
                p.setColor(Color.argb(255, groundColor[in][0], groundColor[in][1], groundColor[in][2]));
                break;
            case 1:
                p.setColor(Color.argb(255, groundColor1[in][0], groundColor1[in][1], groundColor1[in][2]));
                break;
            case 2:
                p.setColor(Color.argb(255, groundColor2[in][0], groundColor2[in][1], groundColor2[in][2]));
                break;
            case 3:
                p.setColor(Color.argb(255, groundColor3[in][0], groundColor3[in][1], groundColor3[in][2]));
                break;
            default:
                break;
        }
    }
}
