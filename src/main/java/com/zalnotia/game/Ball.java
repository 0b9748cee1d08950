/*
 * Simulates the player's ball in map coordinates, where y grows upward and the screen row is H -
 * y, as it rides along the terrain lines. Each update moves the ball by its velocity, applies the
 * input keys, checks for death, collides with the current line, handles take-off where the slope
 * changes, integrates acceleration, damps the motion and clamps it to the Gunt limits. The ball
 * has two states: grounded, where it is snapped onto the line, and flying, where a.y is set to
 * -0.5. It reads and writes static state in GameDraw and Man, such as the key flags, the game
 * status, fLanding and the panel score.
 */
package com.zalnotia.game;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.Data.Gunt;
import com.zalnotia.Data.Point;
import com.zalnotia.Data.Vector2D;
import com.zalnotia.gamepackage.Unt;

import java.util.Random;

public class Ball implements Const {

    public static final byte STATUS_GROUND = 0;
    public static final byte STATUS_FLYING = 1;
    Point cp;
    Vector2D v, a, f;
    byte status;
    /**
     * The bonus flag is armed while the ball flies more than 50 units above the surface.
     * lastLandBonusTime spaces out the awards.
     */
    boolean fLandBonus;
    long lastLandBonusTime;

    /**
     * 这里的参数x,y是地图上的坐标，而不是屏幕坐标
     */
    public Ball(float x, float y, byte status) {
        this.cp = new Point(x, y);

        this.status = status;
        reset();
    }

    /**
     * Only the motion vectors and bonus state are renewed; cp and status are kept.
     */
    public void reset() {
        a = new Vector2D(0, 0);
        v = new Vector2D(0, 0);
        f = new Vector2D(0, 0);
        fLandBonus = false;
        lastLandBonusTime = 0;
    }

    /**
     * On the ground, the left and right keys push along the line's unit direction, scaled by
     * Gunt's speeds. In the air they add a fixed 0.1 to both axes, and up and down adjust only y.
     * Pressing opposite keys cancels out, and a null line changes nothing.
     */
    private void addForce(Line currLine) {
        if (currLine != null) {
            if (status == STATUS_GROUND) {
                float xx = currLine.vnormal.x * Gunt.speedSceX;
                float yy = currLine.vnormal.y * Gunt.speedSceY;
                if (GameDraw.fPressedLeft) {
                    v.x = v.x - xx;
                    v.y = v.y - yy;
                }
                if (GameDraw.fPressedRight) {
                    v.x = v.x + xx;
                    v.y = v.y + yy;
                }
            } else if (status == STATUS_FLYING) {
                float xx = 0.1f;
                float yy = 0.1f;
                if (GameDraw.fPressedLeft) {
                    v.x = v.x - xx;
                    v.y = v.y - yy;
                }
                if (GameDraw.fPressedRight) {
                    v.x = v.x + xx;
                    v.y = v.y + yy;
                }
                if (GameDraw.fPressedUp) {
                    v.y = v.y + 0.1f;
                }
                if (GameDraw.fPressedDown) {
                    v.y = v.y - 0.1f;
                }
            }
        }
    }

    /**
     * Man.fLanding is cleared on every call and is set again only through checkLandBonus.
     */
    private void checkCollision(Line line) {
        Man.fLanding = false;
        // STATUS_DEAD_FALL means dead (checkDead sets it), so collisions stop.
        if (GameDraw.status == GameDraw.STATUS_DEAD_FALL) {
            return;
        }
        if (line == null) {
            return;
        }
        float dis = line.getY(cp.x);
        if (status == STATUS_GROUND) {
            // A ball below the surface is snapped onto it. On a sloped line the acceleration is
            // set along the line's direction: against it for k > 0 and with it for k < 0. The
            // factors are .3/.5 when moving left and .2/.4 when moving right. On a flat line, a is
            // left unchanged.
            if (cp.y < dis) {
                cp.y = dis;
                if (line.k > 0f) {
                    if (v.x > 0) {
                        a.x = -line.vnormal.x * .2f;
                        a.y = -line.vnormal.y * .4f;
                    }
                    if (v.x < 0) {
                        a.x = -line.vnormal.x * .3f;
                        a.y = -line.vnormal.y * .5f;
                    }
                } else if (line.k < 0f) {
                    if (v.x > 0) {
                        a.x = line.vnormal.x * .2f;
                        a.y = line.vnormal.y * .4f;
                    }
                    if (v.x < 0) {
                        a.x = line.vnormal.x * .3f;
                        a.y = line.vnormal.y * .5f;
                    }
                }

            } else if (cp.y > dis + 5f) {
                status = STATUS_FLYING;
            }
        } else if (status == STATUS_FLYING) {
            if (cp.y < dis) {
                cp.y = dis;
                // Only the y part of the bounce result is used.
                Vector2D newV = Vector2D.getBounceVelocity(v,
                        line.v, line.n);
                // A weak bounce (|y| < .8) settles the ball onto the line with v.y = -1, which
                // presses it against the surface.
                if (Math.abs(newV.y) < .8f) {
                    if (line.k > 0) {
                        a.y = -line.vnormal.y * .1f;
                        v.y = -1f;
                    } else if (line.k < 0) {
                        a.y = line.vnormal.y * .1f;
                        v.y = -1f;
                    }
                    checkLandBonus(line);
                    status = STATUS_GROUND;
                    Man.checkFrame(line);
                } else if (a.y < .2f && v.y < .2f
                        && line.k != 0) {
                    if (line.k > 0) {
                        a.y = -line.vnormal.y * .1f;
                        v.y = -1f;
                    } else if (line.k < 0) {
                        a.y = line.vnormal.y * .1f;
                        v.y = -1f;
                    }
                    checkLandBonus(line);
                    Man.checkFrame(line);
                    status = STATUS_GROUND;
                } else {
                    // rebound off the line
                    v.x *= .9f;
                    v.y = newV.y * .2f;
                    checkLandBonus(line);
                    Man.checkFrame(line);
                }
            } else {
                // Gravity while the ball is in the air above the line.
                a.y = -0.5f;
            }
        }
    }

    /**
     * A score is awarded only when fLandBonus is armed and more than 3000 ms have passed since the
     * last award; otherwise the flag is cleared with no award. The first landing only starts the
     * timer. Both thresholds give the same 10 points, and k of 0.6 or below resets the timer but
     * gives nothing. wAg gets a random value signed by the direction of travel.
     */
    private void checkLandBonus(Line line) {
        Man.fLanding = true;
        if (v.x == 0) {
            return;
        }
        float k = Man.getBounceK(line);
        if (lastLandBonusTime == 0) {
            lastLandBonusTime = System.currentTimeMillis();
        }
        if (fLandBonus) {
            if (System.currentTimeMillis() - lastLandBonusTime > 3000) {
                lastLandBonusTime = System.currentTimeMillis();
                fLandBonus = false;
                Random rand = new Random();
                GameDraw.wAg = (Math.abs(rand.nextInt()) % 20 + 5)
                        * (v.x > 0 ? 1 : -1);
                if (k > 0.8f) {
                    GameDraw.panel.setTipType(Panel.TIPS_GOOD_LANDING);
                    GameDraw.panel.addScore(10);
                } else if (k > 0.6f) {
                    GameDraw.panel.setTipType(Panel.TIPS_GOOD_LANDING);
                    GameDraw.panel.addScore(10);
                }
            } else {
                fLandBonus = false;
            }
        }
    }

    /**
     * Acts only when the ball is grounded and has just moved onto a different line. If the slope
     * falls away in the direction of travel, v.y is set to follow the previous line's slope. For
     * example, with vnormal (0.8, 0.6), v.x = 10 and k > 0: 0.6 * 10 / 0.8 * .95 = 7.125.
     */
    private void checkGroundFly(Line currLine, Line lastLine) {
        if (currLine == lastLine) {
            return;
        }
        if (lastLine == null) {
            return;
        }
        if (status == STATUS_GROUND) {
            if (v.x > 0) {

                // These are the drop-away cases for moving right. The mirrored set below handles
                // moving left.
                if (lastLine.k == 0f && currLine.k < 0f
                        || (lastLine.k > 0f && currLine.k == 0f)
                        || (lastLine.k > 0f && currLine.k < 0f)
                        || (lastLine.k > 0f && currLine.k > 0f && (lastLine.k - currLine.k) > .01f)
                        || (lastLine.k < 0f && currLine.k < 0f && (Math
                        .abs(currLine.k) - Math.abs(lastLine.k)) > .32f)) {
                    if (lastLine.k > 0) {
                        v.y = lastLine.vnormal.y * Math.abs(v.x)
                                / Math.abs(lastLine.vnormal.x) * .95f;
                        a.y = 0f;
                    } else {
                        v.y = -lastLine.vnormal.y
                                * Math.abs(v.x)
                                / Math.abs(lastLine.vnormal.x) * .95f;
                        a.y = 0f;
                    }
                }
            } else if (v.x < 0) {
                if ((lastLine.k == 0f && currLine.k > 0f)
                        || (currLine.k == 0f && lastLine.k < 0f)
                        || (lastLine.k < 0f && currLine.k < 0f && (Math
                        .abs(lastLine.k) - Math.abs(currLine.k)) > .01f)
                        || (lastLine.k < 0f && currLine.k > 0f)
                        || (lastLine.k > 0f && currLine.k > 0f && (Math
                        .abs(currLine.k) - Math.abs(lastLine.k)) > .32f)) {
                    if (lastLine.k > 0) {
                        v.y = lastLine.vnormal.y * Math.abs(v.x)
                                / Math.abs(lastLine.vnormal.x) * .95f;
                        a.y = 0f;
                    } else {
                        v.y = -lastLine.vnormal.y
                                * Math.abs(v.x)
                                / Math.abs(lastLine.vnormal.x) * .95f;
                        a.y = 0f;
                    }
                }
            }
        }

    }

    /**
     * The first case is falling into a gap: the last line ended below -100, the current line
     * starts above 0, and the ball is more than 15 units under the new surface. In MODE_CON,
     * dropping below y = -80 also kills the ball.
     */
    public void checkDead(Line currLine, Line lastLine) {

        if (currLine != null && lastLine != null
                && lastLine.p2.y < -100 && currLine.p1.y > 0) {
            float ax = currLine.getY(cp.x);
            if (cp.y < ax - 15) {
                GameDraw.status = GameDraw.STATUS_DEAD_FALL;
                return;
            }
        }

        if (GameDraw.mode == GameDraw.MODE_CON && cp.y < -80) {
            GameDraw.status = GameDraw.STATUS_DEAD_FALL;
            return;
        }
    }

    /**
     * The order matters: position advances with the old velocity first, and the collision step can
     * then snap cp.y and switch status before take-off is tested.
     */
    public void update(Line currLine, Line lastLine) {
        cp.x += v.x;
        cp.y += v.y;
        addForce(currLine);
        checkDead(currLine, lastLine);
        checkCollision(currLine);
        checkGroundFly(currLine, lastLine);
        v.x += 1f * a.x;
        v.y += 1f * a.y;
        // Vertical speed loses 1% per frame. Leftward x speed and acceleration lose 10% per frame;
        // rightward motion is not damped.
        v.y *= .99f;
        a.y *= .99f;
        if (v.x < 0) v.x *= 0.9f;
        if (a.x < 0) a.x *= 0.9f;
        System.out.println("v.x=\t"+v.x);
        // Each velocity component is clamped to plus or minus its Gunt maximum.
        if (v.y > Gunt.MaxspeedY) {
            v.y = Gunt.MaxspeedY;
        }
        if (v.y < -Gunt.MaxspeedY) {
            v.y = -Gunt.MaxspeedY;
        }
        if (v.x > Gunt.MaxspeedX) {
            v.x = Gunt.MaxspeedX;
        }
        if (v.x < -Gunt.MaxspeedX) {
            v.x = -Gunt.MaxspeedX;
        }
        if (status == STATUS_FLYING && currLine != null) {
            if (cp.y > currLine.getY(cp.x) + 50) {
                fLandBonus = true;
            }
        }

        // Pressing fire while not flying adds a jump impulse; a grounded jump is capped at a v.y
        // of 4.
        if (GameDraw.fPressFire && status != STATUS_FLYING) {
            v.y += 4;
            a.y += 3;
            if (status == STATUS_GROUND && v.y > 4) {
                v.y = 4;
            }
        }
    }
    public void paint(Canvas g,Paint p,int ox,int oy){
        p.setColor(Color.RED);
        // Draws a 2x2 red dot at screen position (x + ox, H - y + oy).
        Unt.fillRoundRect(g, p, (int) cp.x - 1 + ox, H - (int) cp.y + 1 + oy, 2,2, 2,2);

    }


}
