package com.zalnotia;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part when Main runs in Robolectric, and no more: media info for MediaPlayer, the
 * surface's drawing of the current page into a bitmap at the draw thread's pace, touches and keys
 * delivered to the view, and the screen written out as a PNG.
 */
public class Host {
	public final Main main;
	public final Bitmap screen;
	private final Canvas canvas;
	/** Milliseconds between frames: the draw thread's 100, or 0 where no logic runs between. */
	public int pace = 100;

	public Host() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		main = Robolectric.buildActivity(Main.class).setup().get();
		screen = Bitmap.createBitmap(Main.w, Main.h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
	}

	public MenuView view() {
		return main.menuView.menu;
	}

	/** n frames of the draw thread; the main looper runs between them. */
	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			synchronized (view()) {
				view().onDraw(canvas, main.menuView.paint);
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(pace);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public void touch(int action, int x, int y) {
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

	public void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	public int pixel(int x, int y) {
		return screen.getPixel(x, y) & 0xFFFFFF;
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/** Ends the logic thread, so that it leaves the statics of later tests alone. */
	public void close() {
		main.menuView.ThreadD();
	}
}
