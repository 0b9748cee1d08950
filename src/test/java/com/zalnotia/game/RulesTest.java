/*
 * Checks the ride's physics and scoring rules under Robolectric at 800x480 landscape. It covers
 * how Line.createLine picks a subclass, how Man's frame reacts to a slope and counts a 360, how a
 * Ball bounces, slides, launches and dies, and how the Panel counts lives and distance. GameDraw,
 * Man and Panel are driven through static fields that every test shares. So start() gives each
 * test a new Host and resets those statics, and each test then sets the statics it needs, calls
 * one method and asserts the statics it changed.
 */
package com.zalnotia.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zalnotia.Data.IMG;
import com.zalnotia.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules of Line, Man, Ball and Panel that the rides rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class RulesTest {
	Host host;
	/**
	 * A horizontal line at y 100 from x 0 to 200, used as plain ground by several tests.
	 */
	Line flat = Line.createLine(0, 100, 200, 100);

	@Before
	public void start() throws Exception {
		host = new Host();
		// Tests assert on status after checkFrame and Ball.update, so it must start as STATUS_PLAY
		// even when an earlier test ended a ride.
		GameDraw.status = GameDraw.STATUS_PLAY;
		GameDraw.mode = GameDraw.MODE_CON;
		GameDraw.panel = new Panel();
		Man.frame = 0;
		// no key left held by an earlier test's ride
		GameDraw.fPressedLeft = GameDraw.fPressedRight = GameDraw.fPressedUp = GameDraw.fPressedDown = false;
	}

	@After
	public void stop() {
		// Pairs with start() so that each test gets its own Host.
		host.close();
	}

	@Test
	public void createLinePicksLineHOrLineXAndGetYFollowsThem() {
		// A zero-length line gives null, and a level one gives LineH with a constant y. Other
		// lines give LineX, whose k is rise over run: (10-0)/(30-10) = 0.5, so getY(20) = 0 +
		// 0.5*(20-10) = 5.
		assertNull(Line.createLine(3, 4, 3, 4));
		assertTrue(flat instanceof LineH);
		assertEquals(100, flat.getY(150), 0);
		Line slope = Line.createLine(10, 0, 30, 10);
		assertTrue(slope instanceof LineX);
		assertEquals(0.5, slope.k, 1e-6);
		assertEquals(5, slope.getY(20), 1e-4);
	}

	@Test
	public void bounceKFallsAwayFromTheSlopesFrame() {
		Line up = Line.createLine(0, 0, 100, 50);
		// On flat ground, frame 0 gives 1 and each step away from it, either way round the 24
		// frames (i and 24-i), drops the factor by 0.25, reaching 0 four frames off. For i = 0,
		// (24-0)%24 brings the second check back to frame 0.
		float[] expected = { 1, 0.75f, 0.5f, 0.25f, 0 };
		for (int i = 0; i < 5; i++) {
			Man.frame = i;
			assertEquals(expected[i], Man.getBounceK(flat), 0);
			Man.frame = (24 - i) % 24;
			assertEquals(expected[i], Man.getBounceK(flat), 0);
		}
		// On the k 0.5 slope, frame 2 gives 1 where flat ground gave 0.5, and on the steep
		// 10-by-50 line it gives 0.
		Man.frame = 2;
		assertEquals(1, Man.getBounceK(up), 0);
		assertEquals(0, Man.getBounceK(Line.createLine(0, 0, 10, 50)), 0);
	}

	@Test
	public void checkFrameTurnsTowardTheSlopeAndCrashesFarFromIt() {
		// On flat ground, a frame near 0 turns one step toward it: 3 becomes 2, and 22 wraps
		// forward to 23, and the ride goes on. Frame 6 ends it with STATUS_DEAD.
		Man.frame = 3;
		Man.checkFrame(flat);
		assertEquals(2, Man.frame);
		Man.frame = 22;
		Man.checkFrame(flat);
		assertEquals(23, Man.frame);
		assertEquals(GameDraw.STATUS_PLAY, GameDraw.status);
		Man.frame = 6;
		Man.checkFrame(flat);
		assertEquals(GameDraw.STATUS_DEAD, GameDraw.status);

		GameDraw.status = GameDraw.STATUS_PLAY;
		// This line runs down to the right with k -0.5. Frame 1 turns to 0 on it, and frame 12
		// ends the ride.
		Line down = Line.createLine(0, 100, 100, 50);
		Man.frame = 1;
		Man.checkFrame(down);
		assertEquals(0, Man.frame);
		Man.frame = 12;
		Man.checkFrame(down);
		assertEquals(GameDraw.STATUS_DEAD, GameDraw.status);
	}

	@Test
	public void twentyStepsOneWayAreA360() {
		// Each step sets the frame one ahead of lastFrame, calls check360, and only then records
		// lastFrame, so check360 sees one step of turning per call.
		Man man = new Man();
		for (int i = 0; i < 20; i++) {
			Man.frame = (i + 1) % 24;
			man.check360();
			Man.lastFrame = Man.frame;
		}
		assertEquals(Panel.TIPS_BACK_360, GameDraw.panel.tipsType);
		assertEquals(10, Panel.score - scoreBefore);
	}

	/**
	 * Initialised when the test instance is built, before start() and the loop, so it holds the
	 * static Panel.score from before the turns.
	 */
	int scoreBefore = Panel.score;

	@Test
	public void aBallBouncesOffHardAndLandsSoftly() {
		// Starting 1 above flat and moving down at 3, one update puts the ball on the line, turns
		// v.y upward and slows v.x. From 0.5 above, at a speed of 0.6, the ball lands instead and
		// becomes STATUS_GROUND.
		Ball ball = new Ball(50, 101, Ball.STATUS_FLYING);
		ball.v.x = 5;
		ball.v.y = -3;
		ball.update(flat, flat);
		assertEquals(Ball.STATUS_FLYING, ball.status);
		assertEquals(100, ball.cp.y, 0);
		assertTrue(ball.v.y > 0 && ball.v.x < 5);
		ball.cp.y = 100.5f;
		ball.v.y = -0.6f;
		ball.update(flat, flat);
		assertEquals(Ball.STATUS_GROUND, ball.status);
	}

	@Test
	public void aGroundedBallOnADownslopeIsPulledDownItEitherWay() {
		// Moving right (downhill here), v.x gains vnormal.x*0.2. Moving left, it gains
		// vnormal.x*0.3 and the sum is then scaled by 0.9.
		Line down = Line.createLine(0, 100, 100, 50);
		Ball ball = new Ball(50, 70, Ball.STATUS_GROUND);
		ball.v.x = 5;
		ball.update(down, down);
		assertEquals(5 + down.vnormal.x * .2f, ball.v.x, 1e-5);
		ball = new Ball(50, 70, Ball.STATUS_GROUND);
		ball.v.x = -5;
		ball.update(down, down);
		assertEquals((-5 + down.vnormal.x * .3f) * .9f, ball.v.x, 1e-5);
	}

	@Test
	public void aCrestLaunchesAGroundedBallAlongTheSlopeItLeaves() {
		// At the crest (100,50), with v.x 4, the ball stays grounded and v.y = 0.5*4*0.95*0.99 =
		// 1.881, the up line's k times the speed with two damping factors.
		Line up = Line.createLine(0, 0, 100, 50);
		Line down = Line.createLine(100, 50, 200, 0);
		Ball ball = new Ball(100, 50, Ball.STATUS_GROUND);
		ball.v.x = 4;
		ball.update(down, up);
		assertEquals(Ball.STATUS_GROUND, ball.status);
		assertEquals(0.5f * 4 * 0.95f * 0.99f, ball.v.y, 1e-4);
	}

	@Test
	public void aBallDiesBelowTheFallLineInContinuousModeAndAgainstAWall() {
		// At y -79 with v.y -2 and no lines, MODE_ACD keeps the ride playing while MODE_CON ends
		// it with STATUS_DEAD_FALL.
		Ball ball = new Ball(50, -79, Ball.STATUS_FLYING);
		ball.v.y = -2;
		GameDraw.mode = GameDraw.MODE_ACD;
		ball.update(null, null);
		assertEquals(GameDraw.STATUS_PLAY, GameDraw.status);
		GameDraw.mode = GameDraw.MODE_CON;
		ball.update(null, null);
		assertEquals(GameDraw.STATUS_DEAD_FALL, GameDraw.status);

		GameDraw.status = GameDraw.STATUS_PLAY;
		// In MODE_ACD, with the wall at y 160, a ball 10 below it plays on and a ball 20 below it
		// ends the ride with STATUS_DEAD_FALL.
		GameDraw.mode = GameDraw.MODE_ACD;
		Line pit = Line.createLine(0, -200, 100, -200);
		Line wall = Line.createLine(100, 160, 300, 160);
		ball = new Ball(110, 150, Ball.STATUS_FLYING);
		ball.update(wall, pit);
		assertEquals(GameDraw.STATUS_PLAY, GameDraw.status);
		ball = new Ball(110, 140, Ball.STATUS_FLYING);
		ball.update(wall, pit);
		assertEquals(GameDraw.STATUS_DEAD_FALL, GameDraw.status);
	}

	@Test
	public void panelLosesLivesToGameOverAndMeasuresTheDistance() throws Exception {
		// From 2 lives, a loss leaves 1 with flashFace set to 1 and no status image, and losing
		// the last life sets the game-over image.
		Panel.life = 2;
		Panel panel = GameDraw.panel;
		panel.reduceLife();
		assertEquals(1, Panel.life);
		assertTrue(panel.flashFace == 1 && panel.imgGameStatus == null);
		panel.reduceLife();
		assertEquals(IMG.imggameover, panel.imgGameStatus);

		// The lines after this use GameDraw.ball after these menu steps. With the ball half way
		// along getTotalLength(), posx lands at half the bar width and meter shows the 30 set in
		// v.x.
		host.toMenu();
		host.tap(200, 415);
		host.close();
		GameDraw.ball.cp.x = GameDraw.getTotalLength() / 2;
		GameDraw.ball.v.x = 30;
		GameDraw.panel.Logic();
		assertEquals(IMG.imgbar.getWidth() / 2, GameDraw.panel.posx);
		assertEquals(30, GameDraw.panel.meter);
	}
}
