/*
 * Runs the score card's SUBMIT and the Global Score page against the ScoreServer that
 * Unt.scoreServer points to. Progress is read from Unt.gprsst: 2 once a fetch or submission has
 * finished, 3 after a failed connection, 1 or less while it is under way. Each test begins at the
 * main menu, and the server is replaced after each one, so no scores carry over. top and submit
 * talk to the server directly, bypassing the game, to read or seed its list.
 */
package com.zalnotia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.EditText;

import com.zalnotia.game.Panel;
import com.zalnotia.gamepackage.Unt;
import com.zalnotia.menu.MenuDraw;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** SUBMIT on the score card, and the Global Score page, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class ScoresTest {
	Host host;

	@Before
	public void start() throws Exception {
		host = Host.atMenu();
	}

	@After
	public void stop() throws Exception {
		host.close();
		// A fresh stand-in for each test, so no test sees another's scores.
		if (Host.scores != null)
			Host.scores.stop();
		// Clearing the static makes startScores build a new server instead of keeping the stopped
		// one.
		Host.scores = null;
		Host.startScores();
	}

	/** The stand-in's answer for this game, as the game asks for it. */
	static String top() throws Exception {
		try (InputStream in = new URL(Unt.scoreServer + "/backend/globalhighscore1.asp?game=" + Unt.Gamename)
				.openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static void submit(String name, int score) throws Exception {
		new URL(Unt.scoreServer + "/backend/scoresubmission.asp?game=" + Unt.Gamename + "&name="
				+ URLEncoder.encode(name, "UTF-8") + "&email=e&score=" + score).openStream().close();
	}

	/** Waits for the fetch or submission thread to leave Unt.gprsst at a final state. */
	static void await(int state) throws InterruptedException {
		// Polls every 10 ms for up to 500 tries, about five seconds, then asserts the state.
		for (int i = 0; i < 500 && Unt.gprsst != state; i++)
			Thread.sleep(10);
		assertEquals(state, Unt.gprsst);
	}

	@Test
	public void submitAsksAgainForAnEmptyFieldThenSavesAndSendsTheScoreThenGlobalScoreListsIt() throws Exception {
		// Page 14 is the score card that game over opens; the score is set in both Panel and Unt.
		MenuDraw.menupage = 14;
		Panel.score = Unt.score = 4321;
		host.tap(655, 215);
		assertEquals("Please Enter", shadowOf(Host.dialog()).getTitle());
		// An empty name is refused with a second dialog, and its Ok brings back the entry dialog.
		host.fill("", "ann@example.com");
		host.button("Ok");
		assertEquals("Please fill the fields", shadowOf(Host.dialog()).getTitle());
		host.button("Ok");
		assertEquals("Please Enter", shadowOf(Host.dialog()).getTitle());
		assertTrue(Host.dialog().isShowing());
		host.fill("Ann Lee", "ann@example.com");
		host.button("Ok");
		await(2);
		// The server holds the entry as the name, a space, the score, then "~~".
		assertTrue(top().contains("Ann Lee 4321~~"));
		// The name is also kept in preferences, and the relaunch below reads it back.
		assertEquals("Ann Lee", host.main.getSharedPreferences(host.main.dataname, 0).getString("strname", ""));
		host.tap(655, 163);
		// The stand-in answers nothing while its lock is held, so the page can be seen loading.
		synchronized (Host.scores) {
			host.tap(655, 267);
			assertTrue(Unt.gprsst <= 1 && host.ink(219, 260, 200, 30) > 0);
		}
		await(2);
		host.frames(1);
		// Each shown row is the rank, a dot, the name and the score.
		assertEquals("1. Ann Lee 4321", Unt.strglobe[0]);

		host.close();
		// Clearing the in-memory name and e-mail shows that the relaunched dialog fills them from
		// storage.
		Unt.strname = Unt.stremail = "";
		host = Host.atMenu();
		MenuDraw.menupage = 14;
		host.tap(655, 215);
		assertEquals("Ann Lee", ((EditText) Host.dialog().findViewById(R.id.username_edit)).getText().toString());
		assertEquals("ann@example.com", ((EditText) Host.dialog().findViewById(R.id.password_edit)).getText().toString());
	}

	@Test
	public void globalScoreShowsLoadingThenTheBestTenAndADragScrollsThem() throws Exception {
		// Twelve players score 100 to 1200, then a second, lower entry of 5 for P12 must not push
		// out its 1200.
		for (int i = 1; i <= 12; i++)
			submit("P" + i, i * 100);
		submit("P12", 5);
		host.tap(655, 267);
		assertEquals(3, MenuDraw.menupage);
		boolean loading = false;
		// Draws a frame only while the fetch is still under way, and only until the loading text
		// has shown once.
		for (int i = 0; i < 5000 && Unt.gprsst != 2; i++) {
			if (Unt.gprsst <= 1 && !loading) {
				host.frames(1);
				loading = Unt.gprsst <= 1 && host.ink(219, 260, 200, 30) > 0;
			}
			Thread.sleep(1);
		}
		assertTrue(loading);
		await(2);
		String[] rows = new String[10];
		for (int i = 0; i < 10; i++)
			rows[i] = (i + 1) + ". P" + (12 - i) + " " + (12 - i) * 100;
		assertArrayEquals(rows, Unt.strglobe);
		host.frames(1);
		int[] shown = new int[40];
		// Reads a one-pixel-wide column of 40 rows at x 319 from y 200 and compares it after a
		// 72-pixel drag downwards.
		host.screen.getPixels(shown, 0, 1, 319, 200, 1, 40);
		host.touch(MotionEvent.ACTION_DOWN, 300, 300);
		host.touch(MotionEvent.ACTION_MOVE, 300, 372);
		host.touch(MotionEvent.ACTION_UP, 300, 372);
		assertEquals(2, host.view().menu.select);
		host.frames(1);
		int[] scrolled = new int[40];
		host.screen.getPixels(scrolled, 0, 1, 319, 200, 1, 40);
		assertNotEquals(java.util.Arrays.toString(shown), java.util.Arrays.toString(scrolled));
	}

	@Test
	public void globalScoreShowsConnectErrorWithTheStandInStopped() throws Exception {
		// With no server on the port, the fetch ends in state 3, and the error text inks the same
		// box the loading text used.
		Host.scores.stop();
		Host.scores = null;
		host.tap(655, 267);
		await(3);
		host.frames(1);
		assertTrue(host.ink(219, 260, 200, 30) > 0);
	}
}
