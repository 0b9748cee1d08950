/*
 * Runs a three-stage start screen chosen by the start field: stage 0 shows a loading image with a
 * progress bar, stage 1 asks yes or no to sound with two buttons, and stage 2 shows an intro
 * image. Draw paints the current stage over a white background on each call and advances from
 * stage 0 to 1 by itself after 50 calls. onTouchEvent handles stages 1 and 2. Press flags set on
 * touch-down pick the pressed or normal button bitmaps. Each stage's bitmap is set to null once
 * that stage is left.
 */
package com.zalnotia.loading;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.zalnotia.Const;
import com.zalnotia.Data.IMG;
import com.zalnotia.MenuView;
import com.zalnotia.R;
import com.zalnotia.gamepackage.Unt;

public class LoadingView {

	public Bitmap imgintro;
	private Bitmap imgLoading;
	private Bitmap imgSound;
	Paint paint;
	int width, height;
	/**
	 * Counts Draw calls in stage 0; it drives the bar width and ends the stage at 50.
	 */
	int time = 0;
	int start = 0;
	int frame;
	MenuView menu;
	boolean isReady;
	boolean isBtn_yes = false;
	boolean isBtn_no = false;

	public LoadingView(MenuView menu, int w, int h) {

		this.menu = menu;
		this.width = w;
		this.height = h;
		imgLoading = BitmapFactory.decodeResource(
				menu.activity.getResources(), R.drawable.loading);
		imgSound = BitmapFactory.decodeResource(menu.activity.getResources(),
				R.drawable.sound);

		imgintro = BitmapFactory.decodeResource(
				menu.activity.getResources(), R.drawable.intro);

	}

	public void Draw(Canvas canvas, Paint paint) {

		if (canvas == null || paint == null)
			return;

		paint.setColor(Color.WHITE);

		Unt.fillRect(canvas, paint, 0, 0, width, height);

		switch (start) {

		case 0:

			Unt.drawBitmap(canvas, paint, imgLoading, width / 2
					,height / 2, Unt.HCENTER | Unt.VCENTER);

			paint.setColor(Color.RED);

			// The bar is time * 2 wide, so at time 25 it covers 50 of the 100-pixel outline drawn
			// next.
			Unt.fillRect(canvas, paint, width / 2 - 50, height / 2
					+ imgLoading.getHeight() / 2 + 15, time * 2, 15);

			paint.setColor(Color.BLACK);

			Unt.drawRect(canvas, paint, width / 2 - 50, height / 2
					+ imgLoading.getHeight() / 2 + 15, 100, 15);

			time++;

			if (time >= 50) {

				start = 1;
				// Stage 0 is never re-entered, so its bitmap can be released here.
				imgLoading = null;
				System.gc();

			}

			break;

		case 1:

			Unt.drawBitmap(canvas, paint, imgSound, width / 2
					, height / 2, Unt.HCENTER | Unt.VCENTER);

			if (isBtn_yes) {
				// Anchored RIGHT | TOP, the yes button's right edge meets the left edge of the
				// sound image's bottom.
				Unt.drawBitmap(canvas, paint, IMG.imgbtn_sound_open1,
						width/ 2 - imgSound.getWidth() / 2, height / 2
								+ imgSound.getHeight() / 2, Unt.RIGHT | Unt.TOP);
			} else {
				Unt.drawBitmap(canvas, paint, IMG.imgbtn_sound_open2,
						width / 2 - imgSound.getWidth() / 2, height / 2
								+ imgSound.getHeight() / 2, Unt.RIGHT | Unt.TOP);

			}

			if (isBtn_no) {
				Unt.drawBitmap(canvas, paint, IMG.imgbtn_sound_close1,
						width / 2 + imgSound.getWidth() / 2, height / 2
								+ imgSound.getHeight() / 2, Unt.LEFT | Unt.TOP);

			} else {
				Unt.drawBitmap(canvas, paint, IMG.imgbtn_sound_close2,
						width / 2 + imgSound.getWidth() / 2, height / 2
								+ imgSound.getHeight() / 2, Unt.LEFT | Unt.TOP);
			}

			break;

		case 2:

			Unt.drawBitmap(canvas, paint, imgintro, width / 2,
					 height / 2, Unt.HCENTER | Unt.VCENTER);

			break;
		}

	}

	public boolean onTouchEvent(MotionEvent event) {

		int x = (int) event.getX();
		int y = (int) event.getY();

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			switch (start) {

			case 1:

				// The left edge subtracts the button width to match the RIGHT | TOP drawing
				// anchor. Both hit boxes use the sizes of the pressed bitmaps.
				if (Unt.CheckTouch(x, y, width / 2 - imgSound.getWidth()
						/ 2 - IMG.imgbtn_sound_open1.getWidth(), height / 2
						+ imgSound.getHeight() / 2,
						IMG.imgbtn_sound_open1.getWidth(),
						IMG.imgbtn_sound_open1.getHeight())) {
					isBtn_yes = true;
					System.gc();

				} else if (Unt.CheckTouch(x, y, width / 2
						+ imgSound.getWidth() / 2, height / 2
						+ imgSound.getHeight() / 2,
						IMG.imgbtn_sound_close1.getWidth(),
						IMG.imgbtn_sound_close1.getHeight())) {
					isBtn_no = true;
					System.gc();
				}
				break;

			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {

			// Flags are cleared first, so a release outside both buttons restores the normal
			// images. A release on a button sets its flag again before moving to stage 2.
			isBtn_yes = false;
			isBtn_no = false;

			switch (start) {

			case 1:

				if (Unt.CheckTouch(x, y, width / 2 - imgSound.getWidth()
						/ 2 - IMG.imgbtn_sound_open1.getWidth(), height / 2
						+ imgSound.getHeight() / 2,
						IMG.imgbtn_sound_open1.getWidth(),
						IMG.imgbtn_sound_open1.getHeight())) {

					menu.activity.isSound = true;

					isBtn_yes = true;

					start = 2;
					// Stage 1 is never re-entered, so its image is no longer read.
					imgSound = null;
					menu.activity.menuView.menu.mMediaPlayer.start();
					System.gc();

				} else if (Unt.CheckTouch(x, y, width / 2
						+ imgSound.getWidth() / 2, height / 2
						+ imgSound.getHeight() / 2,
						IMG.imgbtn_sound_close1.getWidth(),
						IMG.imgbtn_sound_close1.getHeight())) {
					menu.activity.isSound = false;
					isBtn_no = true;

					start = 2;
					imgSound = null;

					System.gc();

				}
				break;
			case 2:
				// In the intro state, any release hands control back by showing the menu screen.
				menu.page = Const.MENU_SCREEN;
				break;
			}
		}

		// Every event is reported as handled, whatever the stage or action.
		return true;

	}

}
