/*
 * Runs and draws the in-game heads-up panel: lives with a hit blink, a five-digit score, a
 * distance readout and progress bar in MODE_CON mode, a star progress bar in other modes, a
 * sliding bonus-tip banner and a centred level-up or game-over image. Logic() is meant to run each
 * frame before paint(), since it reads the panel and bar image sizes and the progress width that
 * paint() uses. Score and velocity-based distance come from GameDraw.ball, and addStar,
 * reduceLife, setTipType and setGameStatus are the hooks other game code calls. life and score are
 * static, so they carry over between Panel instances and the constructor does not reset them.
 */
package com.zalnotia.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.Data.Gunt;
import com.zalnotia.Data.IMG;
import com.zalnotia.Main;
import com.zalnotia.gamepackage.Unt;

public class Panel implements Const {

    /**
     * Tip codes for setTipType; TIPS_NULL (-1) means no banner is showing.
     */
    public static final byte TIPS_GOOD_LANDING = 0;
    public static final byte TIPS_BACK_360 = 1;
    public static final byte TIPS_FRONT_360 = 2;
    public static final byte TIPS_NULL = -1;
    int spaceW;
    Bitmap imgGameStatus, imgBonusTips;
    byte tipsType;
    long tipsCount;
    int tipsAcc;
    /**
     * Static and set only here at start-up, so a new Panel keeps the lives left by the previous
     * one.
     */
    static int life = 5;
    public static int score = 0;
    /**
     * stars / starsTotal set the target width of the star bar, and linePos is its animated fill
     * width in pixels.
     */
    int stars, meter, linePos, starsTotal;
    int posx, barH;
    int spaceH;
    /**
     * Forward movement not yet turned into score; one point is paid per 25 units.
     */
    int scoreFloat = 0;
    /**
     * Instance fields, not constants; setGameStatus compares its argument against them.
     */
    byte GAME_STATUS_PLAY = 0, GAME_STATUS_LEVEL_UP = 1, GAME_STATUS_GAME_OVER = 2;
    int currStats;
    /**
     * 0 means no blink; 1 to 19 counts frames of the hit blink; reduceLife starts it at 1.
     */
    int flashFace = 0;
    com.zalnotia.gamepackage.Number number;
    long procCount;

    /**
     * Clears the distance and any tip, but leaves the static life and score alone.
     */
    public Panel() {
        number = new com.zalnotia.gamepackage.Number();
        number.setSpace(-2);
        meter = 0;
        setTipType(TIPS_NULL);
    }

    public void Logic() {
        // Read every frame because paint() positions all panel rows by spaceH.
        spaceH = IMG.imgpanel.getHeight();
        spaceW = IMG.imgpanel.getWidth();
        // Counts 1 up to 20, and the next call resets 20 to 0, so one hit gives about twenty
        // frames of blinking.
        if (flashFace > 0 && flashFace < 20) {
            flashFace++;
        } else {
            flashFace = 0;
        }
        // Velocity is truncated to int, so an x speed below 1 adds no distance or score.
        if (GameDraw.ball.v.x > 0) {
            meter += (int) GameDraw.ball.v.x;
            scoreFloat += (int) GameDraw.ball.v.x;
            // Only one point per frame; the rest carries over, e.g. 20 already stored plus a speed
            // of 10 gives 30, which pays 1 point and keeps 5.
            if (scoreFloat > 25) {
                scoreFloat -= 25;
                addScore(1);
            }
        }
        barH = IMG.imgbgbar.getHeight();
        if (GameDraw.mode == GameDraw.MODE_CON) {
            int total = GameDraw.getTotalLength();
            int curr = (int) GameDraw.ball.cp.x;
            // Integer percent of the course covered, scaled to the bar width: with curr 4500 of
            // 9000 the percent is 50, and a 200 px bar gives posx 100.
            int percent = curr * 100 / total;
            posx = IMG.imgbar.getWidth() * percent / 100;
        }

    }

    public void paint(Canvas g, Paint paint) {
        if (flashFace > 0 && flashFace < 20) {
            // flashFace/2 % 2 draws on values 1, 4, 5, 8, 9… and hides on 2, 3, 6, 7…, so the
            // lives row blinks in two-frame steps.
            if (flashFace / 2 % 2 == 0) {
                Unt.drawBitmap(g, paint, IMG.imgpanel, Main.w, spaceH * 3 / 2, Unt.RIGHT | Unt.VCENTER);
                // Life icons are right-aligned and step left by one icon width each; a life count
                // of 0 or below draws none.
                for (int i = 0; i < life; i++) {
                    Unt.drawBitmap(g, paint, IMG.imglife, Main.w - IMG.imglife.getWidth() * i, spaceH * 3 / 2, Unt.RIGHT | Unt.VCENTER);
                }
            }
        } else {
            // Outside the blink window the lives row is always drawn.
            if (flashFace >= 20 || flashFace == 0) {
                Unt.drawBitmap(g, paint, IMG.imgpanel, Main.w, spaceH * 3 / 2, Unt.RIGHT | Unt.VCENTER);
                for (int i = 0; i < life; i++) {
                    Unt.drawBitmap(g, paint, IMG.imglife, Main.w - IMG.imglife.getWidth() * i, spaceH * 3 / 2, Unt.RIGHT | Unt.VCENTER);
                }
            }
        }
        if (tipsType != TIPS_NULL) {
            paintTips(g, paint);
        }
        if (imgGameStatus != null) {
            Unt.drawBitmap(g, paint, imgGameStatus, W / 2, H / 2, Unt.HCENTER | Unt.VCENTER);
        }

        // The score row sits at half a panel height and the lives row at one and a half.
        Unt.drawBitmap(g, paint, IMG.imgpanel, Main.w, spaceH / 2, Unt.RIGHT | Unt.VCENTER);
        // Splits the score into five digits by division and modulo, e.g. 12345 gives 1, 2, 3, 4,
        // 5; score / 10000 stays within 0 to 9 only below 100000.
        if (score < 100000) {
            Unt.drawBitmap(g, paint, IMG.imgnos[score / 10000], Main.w - IMG.imgpanel.getWidth() / 2 - IMG.imgnos[0].getWidth() * 2, spaceH / 2, Unt.HCENTER | Unt.VCENTER);
            Unt.drawBitmap(g, paint, IMG.imgnos[score % 10000 / 1000], Main.w - IMG.imgpanel.getWidth() / 2 - IMG.imgnos[0].getWidth(), spaceH / 2, Unt.HCENTER | Unt.VCENTER);
            Unt.drawBitmap(g, paint, IMG.imgnos[score % 1000 / 100], Main.w - IMG.imgpanel.getWidth() / 2, spaceH / 2, Unt.HCENTER | Unt.VCENTER);
            Unt.drawBitmap(g, paint, IMG.imgnos[score % 100 / 10], Main.w - IMG.imgpanel.getWidth() / 2 + IMG.imgnos[0].getWidth(), spaceH / 2, Unt.HCENTER | Unt.VCENTER);
            Unt.drawBitmap(g, paint, IMG.imgnos[score % 10], Main.w - IMG.imgpanel.getWidth() / 2 + IMG.imgnos[0].getWidth() * 2, spaceH / 2, Unt.HCENTER | Unt.VCENTER);
        } else {
            Unt.drawBitmap(g, paint, IMG.imgnos[9], Main.w - IMG.imgpanel.getWidth() / 2 - IMG.imgnos[0].getWidth() * 2, spaceH / 2, Unt.HCENTER | Unt.VCENTER);
            Unt.drawBitmap(g, paint, IMG.imgnos[9], Main.w - IMG.imgpanel.getWidth() / 2 - IMG.imgnos[0].getWidth(), spaceH / 2, Unt.HCENTER | Unt.VCENTER);
            Unt.drawBitmap(g, paint, IMG.imgnos[9], Main.w - IMG.imgpanel.getWidth() / 2, spaceH / 2, Unt.HCENTER | Unt.VCENTER);
            Unt.drawBitmap(g, paint, IMG.imgnos[9], Main.w - IMG.imgpanel.getWidth() / 2 + IMG.imgnos[0].getWidth(), spaceH / 2, Unt.HCENTER | Unt.VCENTER);
            Unt.drawBitmap(g, paint, IMG.imgnos[9], Main.w - IMG.imgpanel.getWidth() / 2 + IMG.imgnos[0].getWidth() * 2, spaceH / 2, Unt.HCENTER | Unt.VCENTER);
        }
        if (GameDraw.mode == GameDraw.MODE_CON) {
            paintDis(g, paint);
        } else {
            paintStar(g, paint);
        }
        if (GameDraw.mode == GameDraw.MODE_CON) {
            Unt.drawBitmap(g, paint, IMG.imgpanel, Main.w, spaceH * 5 / 2, Unt.RIGHT | Unt.VCENTER);
            Unt.drawBitmap(g, paint, IMG.imgmtrs, Main.w - IMG.imgpanel.getWidth() / 2, spaceH * 5 / 2, Unt.LEFT | Unt.VCENTER);
            // Shows distance as meter / 30, third row of the panel.
            number.paint(g, paint, meter / 30, Main.w - IMG.imgpanel.getWidth() + 10, spaceH * 5 / 2 - IMG.imgnos[0].getHeight() / 2, Unt.LEFT | Unt.TOP);
        }
        procCount++;
    }

    public void paintDis(Canvas g, Paint paint) {
        if (GameDraw.status == GameDraw.STATUS_PLAY) {
            Unt.drawBitmap(g, paint, IMG.imgarrow, W / 2, IMG.imgbtn_menu1.getHeight(), Unt.HCENTER | Unt.TOP);
        }
        Unt.drawBitmap(g, paint, IMG.imgbgbar, Gunt.barLeft, Gunt.barTop, Unt.LEFT | Unt.VCENTER);
        // Clips to posx pixels starting barH to the right of the bar's left edge, so only that
        // much of the filled bar image shows.
        Unt.setClip(g, Gunt.barLeft + barH, Gunt.barTop - barH / 2, posx, barH);
        Unt.drawBitmap(g, paint, IMG.imgbar, Gunt.barLeft + barH, Gunt.barTop, Unt.LEFT | Unt.VCENTER);
        Unt.restoreSetClip(g);
    }

    public void paintStar(Canvas g, Paint paint) {
        Unt.drawBitmap(g, paint, IMG.imgbgbar, Gunt.barLeft, Gunt.barTop, Unt.LEFT | Unt.VCENTER);
        Unt.setClip(g, Gunt.barLeft + barH, Gunt.barTop - barH / 2, linePos, barH);
        // Draws the fill when it has reached its target; while growing it is drawn only on even
        // linePos, and since linePos moves by 3 each frame the parity switches and the bar
        // flickers.
        if (linePos >= IMG.imgbar.getWidth() * stars / starsTotal || linePos % 2 != 1) {
            Unt.drawBitmap(g, paint, IMG.imgbar, Gunt.barLeft + barH, Gunt.barTop, Unt.LEFT | Unt.VCENTER);
        }
        Unt.restoreSetClip(g);
        // Grows by 3 px per paint call and is clamped to the target width for the current star
        // count.
        linePos += 3;
        if (linePos > IMG.imgbar.getWidth() * stars / starsTotal) {
            linePos = IMG.imgbar.getWidth() * stars / starsTotal;
        }


    }

    public void addStar() {
        // Starts the fill from the old star count's width before raising the target, e.g. a 300 px
        // bar with 10 total and 2 stars starts at 60 and then grows to 90.
        linePos = IMG.imgbar.getWidth() * stars / starsTotal;
        stars++;
        addScore(100);
    }

    public void addScore(int x) {
        score += x;
    }

    public void setGameStatus(byte type) {
        // Any type other than game-over or level-up clears the centred status image.
        if (GAME_STATUS_GAME_OVER == type) {
            imgGameStatus = null;
            imgGameStatus = IMG.imggameover;
        } else if (GAME_STATUS_LEVEL_UP == type) {
            imgGameStatus = null;
            imgGameStatus = IMG.imglevelup;
        } else {
            imgGameStatus = null;
        }

    }

    public void reduceLife() {
        // Game-over is set only when life reaches exactly 0; later calls push life below 0.
        life--;
        flashFace = 1;
        if (life == 0) {
            setGameStatus(GAME_STATUS_GAME_OVER);
        }
    }

    public void setTipType(byte type) {
        // TIPS_NULL always clears the banner and its animation counters.
        if (type == TIPS_NULL) {
            tipsType = type;
            tipsCount = 0;
            tipsAcc = 0;
        } else if (tipsType == TIPS_NULL) {
            if (tipsType == TIPS_NULL) {
                tipsType = type;
                tipsCount = 0;
                tipsAcc = 0;
            }
            // Unknown codes set a tip type with no image.
            if (type == TIPS_GOOD_LANDING) {
                imgBonusTips = null;
                imgBonusTips = IMG.imgtxt_goodlanding;
            } else if (type == TIPS_FRONT_360) {
                imgBonusTips = null;
                imgBonusTips = IMG.imgtxt_frontside360;
            } else if (type == TIPS_BACK_360) {
                imgBonusTips = IMG.imgtxt_backside360;
            } else {
                imgBonusTips = null;
            }
        }
    }

    public void paintTips(Canvas g, Paint paint) {
        // Leaving the play state cancels the banner at once.
        if (GameDraw.status != GameDraw.STATUS_PLAY) {
            tipsType = TIPS_NULL;
            tipsCount = 0;
            tipsAcc = 0;
            return;
        }
        // Slide-in with acceleration: tipsCount goes 0, 4, 12, 24, 40…, and the banner's left edge
        // is drawn at W minus tipsCount, starting from the right edge.
        if (tipsCount < W * 7 / 8) {
            tipsCount += tipsAcc;
            tipsAcc += 4;
            Unt.drawBitmap(g, paint, imgBonusTips, (int) (W - tipsCount), H / 2, Unt.LEFT | Unt.BOTTOM);
        } else if (tipsCount < W) {
            tipsCount += 4;
            Unt.drawBitmap(g, paint, imgBonusTips, W - W * 7 / 8 + 5, H / 2, Unt.LEFT | Unt.BOTTOM);
        } else {
            tipsType = TIPS_NULL;
            tipsAcc = 0;
            tipsCount = 0;
        }
    }
}
