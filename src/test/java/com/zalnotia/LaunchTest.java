/*
 * Drives Main from launch through the loading bar and the sound prompt at 800x480, with no pause
 * between frames. It answers the prompt Yes or No, then checks sound, music, the page and drawn
 * pixels.
 */
package com.zalnotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The loading bar, the sound prompt, the intro and the main menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class LaunchTest {
	Host host;
	Bitmap loading, sound;

	@Before
	public void start() throws Exception {
		host = new Host();
		host.pace = 0;
		loading = BitmapFactory.decodeResource(host.main.getResources(), R.drawable.loading);
		sound = BitmapFactory.decodeResource(host.main.getResources(), R.drawable.sound);
	}

	@After
	public void stop() {
		host.close();
	}

	/** Loads to the sound prompt and releases a finger on its Yes (or No) button. */
	void answer(boolean yes) {
		assertEquals(800, Main.w);
		// The bar's row lies 22 pixels below the loading image, which is centred on row 240, the
		// middle of the 480-pixel screen.
		int barY = 240 + loading.getHeight() / 2 + 22;
		host.frames(26);
		// After 26 frames the red bar reaches x 352 but not the middle at 400.
		assertEquals(Color.RED & 0xFFFFFF, host.pixel(352, barY));
		assertNotEquals(Color.RED & 0xFFFFFF, host.pixel(400, barY));
		host.frames(24);
		// 50 frames in, page is -1, and it stays there through the prompt and the intro.
		assertEquals(0, host.view().page + 1);
		host.frames(1);
		assertNotEquals(0xFFFFFF, host.pixel(310, 200));
		// Yes lies 30 pixels left of the sound image's left edge and No 30 pixels right of its
		// right edge, both 30 below its bottom.
		int x = yes ? 400 - sound.getWidth() / 2 - 30 : 400 + sound.getWidth() / 2 + 30;
		host.tap(x, 240 + sound.getHeight() / 2 + 30);
	}

	@Test
	public void yesTurnsSoundOnAndATapOnTheIntroOpensTheMenu() {
		answer(true);
		assertTrue(host.main.isSound);
		assertTrue(host.view().mMediaPlayer.isPlaying());
		int intro = host.pixel(270, 160);
		assertNotEquals(0xFFFFFF, intro);
		assertEquals(-1, host.view().page);
		// A tap at the centre leaves the intro for page 0 and changes what is drawn at 270, 160.
		host.tap(400, 240);
		assertEquals(0, host.view().page);
		assertNotEquals(intro, host.pixel(270, 160));
	}

	@Test
	public void noLeavesSoundAndMusicOff() {
		answer(false);
		assertFalse(host.main.isSound);
		assertFalse(host.view().mMediaPlayer.isPlaying());
		assertEquals(-1, host.view().page);
	}
}
