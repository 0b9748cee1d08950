/*
 * Checks play through Host. play starts continuous mode with its logic thread running, and moving
 * checks the rider's progress over four frames. The star, spray, snow and game-over tests instead
 * drive GameDraw.Logic from the test's thread through Ride and read pixels of the drawn screen.
 * Taps land on the in-game buttons along the top edge, the speed button at 30, 450 and the menu
 * buttons near x 655.
 */
package com.zalnotia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import com.zalnotia.Data.GameData;
import com.zalnotia.Data.IMG;
import com.zalnotia.Host;
import com.zalnotia.menu.MenuDraw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-game buttons, the pause menu, stars and their bursts, game over. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GameTest extends Ride {
	/** Starts continuous mode with MenuLogicThread running and the speed button held. */
	void play() throws Exception {
		host = Host.atMenu();
		host.tap(200, 415);
		// 100 ms between frames gives MenuLogicThread time to move the ball between draws.
		host.pace = 100;
		// The speed button stays down for the whole test, as no ACTION_UP follows.
		host.touch(MotionEvent.ACTION_DOWN, 30, 450);
		host.frames(5);
	}

	boolean moving() {
		float x = GameDraw.ball.cp.x;
		host.frames(4);
		return GameDraw.ball.cp.x != x;
	}

	@Test
	public void inGameButtonsToggleSoundAndPauseAndResume() throws Exception {
		play();
		// Play begins with mMediaPlayer2; turning sound off then stops mMediaPlayer as well, and
		// turning it on starts mMediaPlayer.
		assertTrue(host.main.isSound && host.view().mMediaPlayer2.isPlaying() && moving());
		host.tap(30, 30);
		assertFalse(host.main.isSound || host.view().mMediaPlayer.isPlaying());
		host.tap(30, 30);
		assertTrue(host.main.isSound && host.view().mMediaPlayer.isPlaying());
		host.tap(150, 30);
		assertFalse(moving());
		host.tap(150, 30);
		assertTrue(moving());
	}

	@Test
	public void pauseMenuContinuesStartsANewGameExitsOnlyOnYesAndGoesToTheMenu() throws Exception {
		play();
		host.tap(90, 30);
		// The pause button at 90, 30 opens menu page 10 on page 0 and stops the ball; 655, 163
		// resumes.
		assertEquals(0, host.view().page);
		assertEquals(10, MenuDraw.menupage);
		assertFalse(moving());
		host.tap(655, 163);
		assertEquals(1, host.view().page);
		assertTrue(moving());

		// Taking lives away first shows that New Game restores all five, clears the score and puts
		// the ball back near the start of continuous mode 0.
		Panel.life = 3;
		host.tap(90, 30);
		host.tap(655, 215);
		assertEquals(1, host.view().page);
		assertEquals(0, GameDraw.mode);
		assertEquals(5, Panel.life);
		assertTrue(Panel.score == 0 && GameDraw.ball.cp.x < 300);

		host.tap(90, 30);
		host.tap(655, 319);
		// Exit asks first: No closes the dialog and leaves the game paused, then 655, 267 leads to
		// the main menu, page 0.
		assertEquals("Do you want to exit?", shadowOf(Host.dialog()).getMessage());
		host.button("No");
		assertFalse(Host.dialog().isShowing());
		assertTrue(host.main.menuView.isPause);
		host.tap(655, 267);
		assertEquals(0, MenuDraw.menupage);
		assertEquals(0, host.view().page);
	}

	@Test
	public void aStarAddsAHundredFillsTheBarAndBurstsWhereItWas() throws Exception {
		start(435, 155);
		// Ticks until a star is taken; the taken star is the last one in gm.star with fShow
		// cleared.
		while (GameDraw.panel.stars == 0)
			tick(false);
		StarBonus taken = null;
		for (StarBonus s : gm.star)
			taken = s.fShow ? taken : s;
		int score = Panel.score;
		host.frames(1);
		assertTrue(burst(taken) > 0);
		assertTrue(GameDraw.panel.linePos > 0 && score >= 100);
		// After 25 more ticks the burst's dots are gone.
		for (int t = 0; t < 25; t++)
			tick(false);
		host.frames(1);
		assertEquals(0, burst(taken));
	}

	/** The burst's black dots drawn around where the star was taken. */
	int burst(StarBonus star) {
		// Maps to the screen by adding gm.ox and gm.oy, and centres a 160-pixel square 20 right of
		// and 20 above the star's x, y.
		return dots(star.x + 20 + gm.ox, star.y - 20 + gm.oy, 80, 0);
	}

	/** How many on-screen pixels within r of x, y have the colour. */
	int dots(int x, int y, int r, int colour) {
		int n = 0;
		// Scans from r left and above to r-1 right and below, skipping pixels off the 800x480
		// screen.
		for (int i = -r; i < r; i++)
			for (int j = -r; j < r; j++)
				if (x + i >= 0 && x + i < 800 && y + j >= 0 && y + j < 480)
					n += host.pixel(x + i, y + j) == colour ? 1 : 0;
		return n;
	}

	@Test
	public void theSnowSprayIsDrawnAtTheRiderPastTheFirstScreen() throws Exception {
		start(200, 415);
		// Waits until the rider is past 1600 map units, on the ground and faster than 5; map y
		// points up, so the screen row is 480 minus cp.y.
		while (GameDraw.ball.cp.x < 1600 || GameDraw.ball.status != Ball.STATUS_GROUND || GameDraw.ball.v.x <= 5)
			tick(false);
		host.frames(1);
		// where Man.paintSmoke draws the spray, in the spray placeholders' colour
		assertTrue(dots((int) GameDraw.ball.cp.x - 20 + gm.ox, 480 - (int) GameDraw.ball.cp.y + 8 + gm.oy, 30, 0x7f9cc0) > 0);
	}

	@Test
	public void theSnowBelowTheGroundStripIsPainted() throws Exception {
		start(200, 415);
		for (int t = 0; t < 5; t++)
			tick(false);
		host.frames(1);
		// the middle of the 80 rows under the ground strip, in the clear colour where left unpainted
		int y = gm.bg.top + IMG.imgbgground2.getHeight() + 40, white = 0;
		for (int x = 0; x < 800; x++)
			white += host.pixel(x, y) == 0xFFFFFF ? 1 : 0;
		assertEquals(0, white);
	}

	@Test
	public void gameOverShowsTheScoreCardAndTopScoreKeepsTheScoreAfterANewLaunch() throws Exception {
		start(200, 415);
		Panel.life = 1;
		while (GameDraw.status != GameDraw.STATUS_GAME_OVER)
			tick(false);
		// One more tick after game over moves to the score card, page 0 with menupage 14.
		tick(false);
		int score = Panel.score;
		assertTrue(score > 0);
		assertEquals(0, host.view().page);
		assertEquals(14, MenuDraw.menupage);
		host.close();
		// Clearing the in-memory table after the old launch ends means the relaunch must load the
		// score from storage.
		GameData.Topscore = new int[6];
		host = Host.atMenu();
		host.tap(655, 215);
		// 655, 215 on the main menu opens page 2, whose first entry must be this game's score.
		assertEquals(2, MenuDraw.menupage);
		assertEquals(score, GameData.Topscore[0]);
	}

	@Test
	public void aLockedArcadeLevelRefusesATapAndAnUnlockedOneStarts() throws Exception {
		host = Host.atMenu();
		// With only level 0 unlocked, a tap on the level-1 button at 479, 157 stays on page 0;
		// once level 1 is unlocked, the tap starts it in arcade mode 1.
		GameData.level = 0;
		host.frames(1);
		host.tap(479, 157);
		assertEquals(0, host.view().page);
		GameData.level = 1;
		host.tap(479, 157);
		assertEquals(1, host.view().page);
		assertEquals(1, GameDraw.level);
		assertEquals(1, GameDraw.mode);
	}
}
