package com.zalnotia;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.ScoreServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part when Main runs in Robolectric, and no more: media info for MediaPlayer, the
 * surface's drawing of the current page into a bitmap at the draw thread's pace, touches and keys
 * delivered to the view, and the screen written out as a PNG. It also starts the score server
 * stand-in on the port that the build reserved and to which it points the game.
 */
public class Host {
	public final Main main;
	public final Bitmap screen;
	private final Canvas canvas;
	/** Milliseconds between frames: the draw thread's 100, or 0 where no logic runs between. */
	public int pace = 100;

	public static ScoreServer scores;

	public static void startScores() throws IOException {
		if (scores == null)
			scores = new ScoreServer(Integer.getInteger("score.port"));
	}

	public Host() throws IOException {
		startScores();
		// Statics live on between the tests of one JVM; a new process opens the menu's first page.
		com.zalnotia.menu.MenuDraw.menupage = 0;
		// Every media source reports a 1000 ms duration and no preparation delay, so MediaPlayer
		// can prepare and play without real audio.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		main = Robolectric.buildActivity(Main.class).setup().get();
		// The bitmap is sized to the game's own width and height, so pixel spots match the game's
		// coordinates.
		screen = Bitmap.createBitmap(Main.w, Main.h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
	}

	public MenuView view() {
		return main.menuView.menu;
	}

	/** n frames of the draw thread; the main looper runs between them. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			// This is the same lock Ride.tick takes around Logic, so a frame and a tick never
			// overlap.
			synchronized (view()) {
				view().onDraw(canvas, main.menuView.paint);
			}
			// Runs what the frame posted to the main looper before the next frame draws.
			shadowOf(Looper.getMainLooper()).idle();
			try {
				// Gives the logic thread and the clock-based game logic real time between frames;
				// pace 0 skips this.
				Thread.sleep(pace);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public void touch(int action, int x, int y) {
		// Goes to the surface view, not the activity. The looper then runs whatever the touch
		// posted.
		main.menuView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A finger down and up at x, y, one frame apart. */
	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	/** Launches Main and plays it to the main menu without pausing between frames. */
	public static Host atMenu() throws IOException {
		Host host = new Host();
		host.pace = 0;
		host.toMenu();
		return host;
	}

	/** From launch through the sound prompt's Yes and the intro to the main menu. */
	public void toMenu() {
		// The caller's pace comes back afterwards, even though the intro is played at full speed.
		int p = pace;
		pace = 0;
		// 50 frames finish loading, the same count LaunchTest checks before the sound prompt.
		frames(50);
		// This is the Yes button, left of the centre. The next tap, on the intro, opens the menu.
		tap(Main.w / 2 - 130, Main.h / 2 + 80);
		tap(Main.w / 2, Main.h / 2);
		pace = p;
	}

	public static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Clicks the showing dialog's button that reads text. */
	public void button(String text) {
		// Only the positive and negative buttons are searched, so a neutral button is never found.
		for (int which : new int[] { DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE }) {
			// getButton can be null for a button the dialog doesn't have.
			if (dialog().getButton(which) != null && text.equals(dialog().getButton(which).getText().toString())) {
				dialog().getButton(which).performClick();
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new IllegalStateException("no button " + text);
	}

	/** Types the name and the e-mail into the showing entry dialog. */
	public void fill(String name, String email) {
		((android.widget.EditText) dialog().findViewById(R.id.username_edit)).setText(name);
		((android.widget.EditText) dialog().findViewById(R.id.password_edit)).setText(email);
	}

	public void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	public int pixel(int x, int y) {
		// Drops the alpha so results compare with 0xRRGGBB constants.
		return screen.getPixel(x, y) & 0xFFFFFF;
	}

	/** How many pixels of the box at x, y differ from its top-left pixel: text or art drawn there. */
	public int ink(int x, int y, int w, int h) {
		// If the box's top-left pixel is itself ink, this counts the background instead.
		int n = 0;
		for (int i = 0; i < w; i++)
			for (int j = 0; j < h; j++)
				if (pixel(x + i, y + j) != pixel(x, y))
					n++;
		return n;
	}

	public void save(File file) throws IOException {
		// Creates target/start and its parents as needed; existing directories are fine.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// The quality is ignored for PNG, which is lossless.
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Ends the logic thread, so that it leaves the statics of later tests alone. */
	public void close() {
		main.menuView.ThreadDelete();
	}
}
