/*
 * Draws a non-negative integer from digit bitmaps in IMG.imgnos, indexed by digit value, with a
 * gap of space pixels after every digit; a negative number draws nothing and measures zero.
 */
package com.zalnotia.gamepackage;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.Data.IMG;

public class Number implements Const{

	int space;

	public void paint(Canvas g , Paint p , int number, int x, int y, int anchor) {
		if (number >= 0) {
			int[] eachNumber = getEachNumber(number);
			int anchorX = calcAnchorX(g , p , eachNumber, x, y, anchor, space);
			int paintX = x + anchorX;
			for (int i = 0; i < eachNumber.length; i++) {
				paintEachNumber(g , p , eachNumber[i], paintX, y, Unt.LEFT | Unt.TOP);
				// Each digit advances by its own bitmap width, so digits of different widths pack
				// tightly.
				paintX = paintX + IMG.imgnos[eachNumber[i]].getWidth() + space;
			}
		}
	}

	public void setSpace(int space) {
		this.space = space;
	}

	public int getWidth(int number) {
		int width = 0;
		if (number >= 0) {
			int[] eachNumber = getEachNumber(number);
			for (int i = 0; i < eachNumber.length; i++) {
				// The total includes the gap after the last digit; for example, two 10-pixel
				// digits with space 2 give 24.
				width = width + IMG.imgnos[eachNumber[i]].getWidth() + space;
			}
		}
		return width;
	}

	/**
	 * Returns digits most significant first: for 305, len is 3 and digit i is num divided by 10
	 * (len-1-i) times, mod 10, giving 3, 0, 5; zero gives {0}.
	 */
	private int[] getEachNumber(int num) {
		int i = 0;
		int number = num;
		int len = 1;
		while (number / 10 != 0) {
			len++;
			number = number / 10;
		}
		int[] arr = new int[len];
		for (i = 0; i < len; i++) {
			number = num;
			for (int j = i; j < len - 1; j++) {
				number = number / 10;
			}
			arr[i] = number % 10;
		}
		return arr;
	}

	private int calcAnchorX(Canvas g , Paint p , int[] eachNums, int x, int y, int anchor, int space) {
		int anchorX = 0;
		int totalWidth = 0;
		// HCENTER | TOP centres on x by shifting left half the total width; LEFT | TOP and any other
		// value keep x as the left edge.
		if (anchor == (Unt.HCENTER | Unt.TOP)) {
			for (int i = 0; i < eachNums.length; i++) {
				totalWidth = totalWidth + IMG.imgnos[eachNums[i]].getWidth() + space;
			}
			// For example, a total of 24 gives -12, so the number starts 12 pixels left of x.
			anchorX = (-totalWidth) / 2;
			return anchorX;
		} else if (anchor == (Unt.LEFT | Unt.TOP)) {
			return anchorX = 0;
		}
		return 0;
	}

	private void paintEachNumber(Canvas g , Paint p ,int number, int x, int y, int anchor) {
		// The anchor argument is ignored; LEFT | TOP is always passed.
		Unt.drawBitmap(g , p , IMG.imgnos[number], x, y, Unt.LEFT | Unt.TOP);
	}
}
