package com.zalnotia.game;

import android.view.MotionEvent;

import com.zalnotia.Host;

import org.junit.After;

/** Plays a game from the test's thread, as MenuLogicThread and a player would. */
public abstract class Ride {
	Host host;
	GameDraw gm;
	float jumpX;

	@After
	public void stop() {
		if (host != null)
			host.close();
	}

	/** Starts a game from the Start Game page at x, y and plays it from the test's thread. */
	void start(int x, int y) throws Exception {
		host = Host.atMenu();
		host.tap(x, y);
		// Ends the logic thread so that only tick advances the game.
		host.close();
		gm = host.view().gm;
	}

	/**
	 * One tick of MenuLogicThread, holding speed and tilting the rider level in the air; jumps when
	 * told to, a second after the last.
	 */
	void tick(boolean jump) throws InterruptedException {
		// Presses speed again if anything released it.
		if (!GameDraw.fPressedRight)
			host.touch(MotionEvent.ACTION_DOWN, 30, 450);
		boolean air = GameDraw.ball.status == Ball.STATUS_FLYING;
		// Tilts only in the air, choosing up or down by Man.frame so the rider comes back level;
		// 710 and 770 are the tilt buttons.
		tilt(GameDraw.fPressedUp, air && Man.frame >= 12 && Man.frame < 22, 710);
		tilt(GameDraw.fPressedDown, air && Man.frame > 2 && Man.frame < 12, 770);
		// Jumps at least 500 units after the last jump, so one chance isn't taken twice.
		if (jump && GameDraw.ball.status == Ball.STATUS_GROUND && Math.abs(GameDraw.ball.cp.x - jumpX) > 500) {
			jumpX = GameDraw.ball.cp.x;
			// Waits until just over a second past the last release of the jump button.
			Thread.sleep(Math.max(0, 1001 - (System.currentTimeMillis() - GameDraw.lastPressUpTime)));
			host.touch(MotionEvent.ACTION_DOWN, 90, 450);
			host.touch(MotionEvent.ACTION_UP, 90, 450);
		}
		synchronized (host.view()) {
			gm.Logic();
		}
		if (GameDraw.status == GameDraw.STATUS_DEAD || GameDraw.status == GameDraw.STATUS_DEAD_FALL)
			Thread.sleep(10);
	}

	void tilt(boolean pressed, boolean press, int x) {
		// Sends a touch only when the wanted state differs from the current one.
		if (pressed != press)
			host.touch(press ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP, x, 450);
	}
}
