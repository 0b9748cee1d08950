/*
 * Drives the main menu through a Host at 800x480 landscape. Tests tap fixed screen points, render
 * frames and sample pixels or ink, then read MenuDraw statics and fields. Each test starts with a
 * Host already at the menu and closes it afterwards. The top-score test closes that Host and opens
 * a new one to check what survives. All tap coordinates assume this configured size.
 */
package com.zalnotia.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;

import com.zalnotia.Data.GameData;
import com.zalnotia.Data.Gunt;
import com.zalnotia.Host;
import com.zalnotia.MySurfaceView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main menu's pages, its sound button and the exit prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuPagesTest {
	Host host;
	/**
	 * Taken from the first Host's view in start(); a test that opens a new Host does not use it.
	 */
	MenuDraw menu;

	@Before
	public void start() throws Exception {
		host = Host.atMenu();
		menu = host.view().menu;
	}

	@After
	public void stop() {
		host.close();
	}

	/** The right-hand button of menuList row i, at 800x480. */
	void open(int i) {
		// Rows are 52 pixels apart from y 111, with the button at x 655.
		host.tap(655, 111 + 52 * i);
	}

	@Test
	public void aPressedButtonIsHighlighted() {
		// Sampled before the press. After ACTION_DOWN and one frame, this point changes while the
		// row at y 163 does not, so only the pressed row is highlighted.
		int normal = host.pixel(520, 215);
		host.touch(MotionEvent.ACTION_DOWN, 655, 215);
		host.frames(1);
		assertEquals(3, MenuDraw.menuIndex);
		assertNotEquals(normal, host.pixel(520, 215));
		assertEquals(normal, host.pixel(520, 163));
	}

	@Test
	public void instructionsArrowsPageThroughFivePagesAndStopAtEitherEnd() {
		open(1);
		assertEquals(1, MenuDraw.menupage);
		host.frames(1);
		// An ink count of 0 means nothing is drawn in that box: no left arrow on the first page
		// and no right arrow on the last. Extra taps past either end leave indexStatus at 4 or 0.
		assertEquals(0, host.ink(43, 400, 60, 30));
		for (int i = 0; i < 6; i++)
			host.tap(566, 415);
		assertEquals(4, menu.indexStatus);
		host.frames(1);
		assertEquals(0, host.ink(536, 400, 60, 30));
		for (int i = 0; i < 3; i++)
			host.tap(73, 415);
		assertEquals(1, menu.indexStatus);
		for (int i = 0; i < 3; i++)
			host.tap(73, 415);
		assertEquals(0, menu.indexStatus);
	}

	@Test
	public void aboutWrapsItsTextInsideTheTextArea() {
		open(4);
		assertEquals(4, MenuDraw.menupage);
		// A copy of the menu view's paint at textSize1, so each line is measured as the menu
		// measures it.
		Paint p = new Paint(host.main.menuView.paint);
		p.setTextSize(Gunt.textSize1);
		assertTrue(menu.StrText.length > 3);
		StringBuilder all = new StringBuilder();
		for (String line : menu.StrText) {
			assertTrue(line, p.measureText(line) <= Gunt.menuTextW);
			all.append(line);
		}
		assertTrue(all.toString().startsWith("Did you know that fugu") && all.toString().endsWith("hooked!"));
		assertTrue(Gunt.textSize * 2 + (menu.StrText.length - 1) * Gunt.textSize1 < Gunt.menuTextH);
	}

	@Test
	public void topScoreKeepsTheFiveBestSortedAcrossLaunches() throws Exception {
		// saveTopScore sorts the static array in place, best first. After the Host is closed and
		// the array zeroed, opening page 2 in a new Host shows the saved order again.
		GameData.Topscore = new int[] { 5, 50, 20, 0, 40, 30 };
		GameData.saveTopScore(host.main.getSharedPreferences(host.main.dataname, 0).edit());
		assertArrayEquals(new int[] { 50, 40, 30, 20, 5, 0 }, GameData.Topscore);
		host.close();
		GameData.Topscore = new int[6];
		host = Host.atMenu();
		open(2);
		assertEquals(2, MenuDraw.menupage);
		assertArrayEquals(new int[] { 50, 40, 30, 20, 5, 0 }, GameData.Topscore);
	}

	@Test
	public void theSoundButtonTogglesSoundAndMusicOnEveryPage() {
		// On each page, a tap at 30,30 flips isSound, and music playback follows it.
		for (int page = 0; page < 5; page++) {
			open(page);
			boolean sound = host.main.isSound;
			host.tap(30, 30);
			assertEquals(!sound, host.main.isSound);
			assertEquals(!sound, host.view().mMediaPlayer.isPlaying());
		}
	}

	@Test
	public void backAsksToExitAndNoResumes() {
		// While the exit prompt shows, isPause is false. "No" closes the prompt, sets isPause to
		// true and plays the music again.
		host.back();
		assertEquals("Do you want to exit?", shadowOf(Host.dialog()).getMessage());
		assertFalse(host.main.menuView.isPause);
		host.button("No");
		assertFalse(Host.dialog().isShowing());
		assertTrue(host.main.menuView.isPause);
		assertTrue(host.view().mMediaPlayer.isPlaying());
	}

	@Test
	public void dismissingTheExitPromptResumesLikeNo() {
		host.back();
		assertFalse(host.view().mMediaPlayer.isPlaying());
		// Cancelling runs its listener through the main looper, so the looper must be idled before
		// the asserts.
		Host.dialog().cancel();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(host.main.menuView.isPause);
		assertTrue(host.view().mMediaPlayer.isPlaying());
	}

	@Test
	public void endingTheThreadsEndsTheDrawThread() throws Exception {
		// The private draw thread is read by reflection, and closing the Host must end it within
		// two seconds.
		java.lang.reflect.Field th = MySurfaceView.class.getDeclaredField("th");
		th.setAccessible(true);
		Thread draw = (Thread) th.get(host.main.menuView);
		host.close();
		draw.join(2000);
		assertFalse(draw.isAlive());
	}
}
