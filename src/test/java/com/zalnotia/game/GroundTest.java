/*
 * Builds every row of the continuous map and of arcade levels 0 to 3 with Ground and checks how
 * the lines join. It then rides the continuous loop and arcade levels through Ride's tick, jumping
 * only where beforeDanger or a shown star calls for it.
 */
package com.zalnotia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.zalnotia.Data.GameData;
import com.zalnotia.Data.IMG;
import com.zalnotia.Host;
import com.zalnotia.menu.MenuDraw;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Ground's contract with its callers, and one ride in each mode through GameDraw.Logic. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class GroundTest extends Ride {

	@Test
	public void everyRowOfMapKeepsTheCallersContract() {
		// m of -1 is the continuous map (mode 0), and 0 to 3 are the arcade levels.
		for (int m = -1; m < 4; m++) {
			int[][] rows = Map.getMapData((byte) (m < 0 ? 0 : 1), (byte) Math.max(m, 0));
			float ox = 10, oy = 160;
			for (int[] row : rows) {
				Line[] line = Ground.getGround((byte) row[0], ox, oy, row[1], row[2]);
				String at = m + ":" + row[0] + "/" + row[1] + "/" + row[2];
				float x = ox, y = oy;
				for (Line l : line) {
					assertNotNull(at, l);
					// Each line starts where the previous one ended and runs rightwards, and its
					// slope k stays under 4.1 either way.
					assertTrue(at, l.p1.x == x && l.p1.y == y && l.p2.x > l.p1.x && Math.abs(l.k) < 4.1);
					x = l.p2.x;
					y = l.p2.y;
				}
				if (row[0] == 14 || row[0] == 15)
					assertTrue(at, line.length >= 11);
				if (row[0] == 18) {
					// With oy 160 and height factor h, the pit floor starts at 160 - (160 + 200h)
					// = -200h, which is at most -200 for any h of 1 or more.
					assertTrue(at, y < -100 && line[(line.length + 1) / 2].p1.y <= -199);
				} else {
					assertEquals(at, oy, y, 0.01);
					// A cliff leaves oy at the lip's height, so the next row begins there, above
					// the pit.
					oy = y;
				}
				ox = x;
			}
			if (m >= 0) {
				int[][] stars = Map.getCoinsData((byte) m);
				// Each arcade track runs past its last star and ends in a cliff.
				assertTrue(ox > stars[stars.length - 1][0]);
				assertEquals(18, rows[rows.length - 1][0]);
			}
		}
	}

	/** Whether the ball is on a cliff's lip, or just before a snowball. */
	boolean beforeDanger() {
		float x = GameDraw.ball.cp.x;
		// A cliff row has three lines with a middle slope steeper than -3; the lip window runs
		// from 560 to 240 units before the lip's end.
		for (Line[] row : GameDraw.groundArray)
			if (row.length == 3 && row[1].k < -3 && x > row[0].p2.x - 560 && x < row[0].p2.x - 240)
				return true;
		// A snowball counts from 450 to 100 units before it, and only while the ball is on a level
		// line.
		for (SnowBall s : gm.snowBall)
			if (s != null && x > s.x - 450 && x < s.x - 100 && GameDraw.currLine.k == 0)
				return true;
		return false;
	}

	@Test
	public void continuousRideLaunchesLosesALifeAtTheCliffThenJumpsToTheLoop() throws Exception {
		start(200, 415);
		Line[] cliff = GameDraw.groundArray.get(2);
		boolean flew = false, landed = false;
		// Reaches the cliff only after flying past x 600 and landing again.
		while (GameDraw.ball.cp.x < cliff[0].p1.x) {
			tick(false);
			flew |= GameDraw.ball.status == Ball.STATUS_FLYING && GameDraw.ball.cp.x > 600;
			landed |= flew && GameDraw.ball.status == Ball.STATUS_GROUND;
		}
		assertTrue(flew && landed);
		// There is no jump at the lip, so a life is lost: play stops, then resumes with 4 lives
		// before the cliff.
		while (GameDraw.status == GameDraw.STATUS_PLAY)
			tick(false);
		while (GameDraw.status != GameDraw.STATUS_PLAY)
			tick(false);
		assertEquals(4, Panel.life);
		assertTrue(GameDraw.ball.cp.x < cliff[0].p1.x);
		float x = 0;
		boolean signs = false;
		// Jumps before each danger until the ball's x falls by over 1000, meaning the loop wrapped
		// to its start, for at most 8000 ticks.
		for (int t = 0; t < 8000 && GameDraw.ball.cp.x > x - 1000; t++) {
			x = GameDraw.ball.cp.x;
			tick(beforeDanger());
			signs |= !gm.drawsignalSnowBall.isEmpty();
		}
		assertTrue(signs);
		assertEquals(4, Panel.life);
		// The wrap came from near the track's total length, and no life was lost on the way.
		assertTrue(x > GameDraw.getTotalLength() - 200 && GameDraw.ball.cp.x < 200);
	}

	/** Rides an arcade level to its end, jumping from level ground for the stars ahead. */
	void rideToTheEnd() throws InterruptedException {
		// Jumps from level ground 300 to 100 units before each star still shown, for at most 4000
		// ticks.
		for (int t = 0; t < 4000 && GameDraw.status == GameDraw.STATUS_PLAY; t++) {
			boolean star = false;
			for (StarBonus s : gm.star)
				star |= s.fShow && GameDraw.ball.cp.x > s.x - 300 && GameDraw.ball.cp.x < s.x - 100
						&& GameDraw.currLine.k == 0;
			tick(star);
		}
		assertEquals(GameDraw.STATUS_LEVEL_UP, GameDraw.status);
		assertTrue(GameDraw.panel.stars > 0 && Panel.score >= 100);
		assertEquals(IMG.imglevelup, GameDraw.panel.imgGameStatus);
		// These 16 ticks carry the game past the level-up display.
		for (int t = 0; t < 16; t++)
			tick(false);
	}

	@Test
	public void arcadeLevelZeroTakesAStarAndLevelsUpAtTheEnd() throws Exception {
		start(435, 155);
		assertEquals(1, GameDraw.mode);
		assertEquals(0, GameDraw.level);
		rideToTheEnd();
		assertEquals(1, GameDraw.level);
		assertEquals(GameDraw.STATUS_PLAY, GameDraw.status);
	}

	@Test
	public void theLastLevelEndsOnTheScoreCardAndSavesTheScoreAndTheLevel() throws Exception {
		host = Host.atMenu();
		GameData.level = 3;
		// With level 3 unlocked, 479, 197 starts the last level; closing the host stops the logic
		// thread, so only the test's ticks move the game.
		host.tap(479, 197);
		host.close();
		gm = host.view().gm;
		assertEquals(3, GameDraw.level);
		rideToTheEnd();
		// After the last level, one more tick opens the score card rather than a next level.
		tick(false);
		assertEquals(14, MenuDraw.menupage);
		assertEquals(0, host.view().page);
		SharedPreferences saved = host.main.getSharedPreferences(host.main.dataname, 0);
		// The unlocked level is saved as 4, and the score is saved as Topscore1.
		assertEquals(4, saved.getInt("level", 0));
		assertEquals(Panel.score, saved.getInt("Topscore1", 0));
	}
}
