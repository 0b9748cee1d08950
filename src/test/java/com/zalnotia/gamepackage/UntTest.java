/*
 * Tests Unt's line breaking, hit tests, paging and anchored drawing, Number's digit layout and
 * Sprite's frames and scaling, under Robolectric. Drawing is checked through Recorder, a Canvas
 * that logs each drawBitmap and drawText call, so tests compare lists of positions instead of
 * pixels. Some tests set statics such as Unt.page or IMG.imgnos before a call and read
 * Unt.strPages after it.
 */
package com.zalnotia.gamepackage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Data.IMG;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of Unt, Number and Sprite that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UntTest {
	/** A canvas that records where bitmaps and texts are drawn. */
	static class Recorder extends Canvas {
		/**
		 * One entry per call, in call order: "x,y" for a bitmap and "text@y" for a text, with
		 * positions cut to int.
		 */
		List<String> drawn = new ArrayList<>();

		Recorder() {
			// The backing bitmap only gives the Canvas a target, since both overridden draw calls
			// record and never paint.
			super(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawBitmap(Bitmap b, float x, float y, Paint p) {
			drawn.add((int) x + "," + (int) y);
		}

		@Override
		public void drawText(String text, float x, float y, Paint p) {
			drawn.add(text + "@" + (int) y);
		}
	}

	/**
	 * A fixed size of 20 keeps every measureText width in these tests the same from call to call.
	 */
	static Paint paint() {
		Paint p = new Paint();
		p.setTextSize(20);
		return p;
	}

	@Test
	public void format1BreaksAtBarsAfterTheLastSpaceAndInsideLongWords() {
		// A bar breaks the line, and a doubled bar gives no empty line. At the width of "aaaa",
		// "aaa bbb" breaks after the space, which stays on the first line. A word wider than the
		// width is split without losing characters.
		assertArrayEquals(new String[] { "ab", "cd" }, Unt.format1("ab|cd", paint(), 1000));
		assertArrayEquals(new String[] { "ab", "cd" }, Unt.format1("ab||cd", paint(), 1000));
		Paint p = paint();
		int w = (int) p.measureText("aaaa");
		assertArrayEquals(new String[] { "aaa ", "bbb" }, Unt.format1("aaa bbb", p, w));
		String[] word = Unt.format1("abcdefghij", p, w);
		assertTrue(word.length > 1);
		assertEquals("abcdefghij", String.join("", word));
	}

	@Test
	public void getTextInfoBreaksAtNewlinesAndAtTheWidth() {
		assertArrayEquals(new String[] { "ab", "cd" }, Unt.GetTextInfo("ab\ncd", paint(), 1000));
		Paint p = paint();
		// At the width of "abc" plus 3, "abcdef" becomes exactly two lines. At width 5, each
		// character gets its own line.
		String[] lines = Unt.GetTextInfo("abcdef", p, (int) Math.ceil(p.measureText("abc")) + 3);
		assertEquals("abcdef", String.join("", lines));
		assertTrue(lines.length == 2);
		assertArrayEquals(new String[] { "a", "W", "b" }, Unt.GetTextInfo("aWb", p, 5));
	}

	@Test
	public void hitTestsKeepTheirEdges() {
		// The box edges miss, so x 0 and x 10 on a 10-wide box at 0 both fail. For the circle, a
		// point about 5.86 away hits radius 6, but a point exactly 5 away misses radius 5.
		// CheckRound counts 10,10 and rejects 11,0 for these arguments.
		assertTrue(Unt.CheckTouch(5, 5, 0, 0, 10, 10));
		assertFalse(Unt.CheckTouch(0, 5, 0, 0, 10, 10));
		assertFalse(Unt.CheckTouch(10, 5, 0, 0, 10, 10));
		assertTrue(Unt.CheckCicle(3, 4.9f, 0, 0, 6));
		assertFalse(Unt.CheckCicle(3, 4, 0, 0, 5));
		assertTrue(Unt.CheckRound(0, 0, 10, 10, 10, 10, 5, 5));
		assertFalse(Unt.CheckRound(0, 0, 10, 10, 11, 0, 5, 5));
	}

	@Test
	public void drawTextListShowsOnePageAndClampsIt() {
		Recorder c = new Recorder();
		String[] lines = { "1", "2", "3", "4", "5", "6", "7" };
		// Seven lines at three per page make 3 pages, and page 9 shows the last one, holding only
		// "7" at y 100. Page 0 draws rows 10 apart from y 100, and an empty array draws nothing.
		Unt.page = 9;
		Unt.drawTextList(c, paint(), lines, 0, 100, 3, 10);
		assertEquals(3, Unt.strPages);
		assertEquals(List.of("7@100"), c.drawn);
		c.drawn.clear();
		Unt.page = 0;
		Unt.drawTextList(c, paint(), lines, 0, 100, 3, 10);
		assertEquals(List.of("1@100", "2@110", "3@120"), c.drawn);
		c.drawn.clear();
		Unt.drawTextList(c, paint(), new String[0], 0, 100, 3, 10);
		assertEquals(List.of(), c.drawn);
	}

	@Test
	public void drawBitmapAnchorsAndDrawsNothingForOtherAnchors() {
		Recorder c = new Recorder();
		Bitmap b = Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888);
		// For a 10x20 bitmap at 100,100, RIGHT and BOTTOM shift by the full width and height,
		// while the centres shift by half, for example 95,90. LEFT alone logs nothing, so six
		// anchors give five entries.
		int[] anchors = { Unt.LEFT | Unt.TOP, Unt.RIGHT | Unt.BOTTOM, Unt.HCENTER | Unt.VCENTER, Unt.HCENTER | Unt.BOTTOM,
				Unt.LEFT, Unt.RIGHT | Unt.VCENTER };
		for (int a : anchors)
			Unt.drawBitmap(c, paint(), b, 100, 100, a);
		assertEquals(List.of("100,100", "90,80", "95,90", "95,80", "90,90"), c.drawn);
	}

	@Test
	public void numberDrawsEachDigitAndCentresOnItsWidth() {
		// Digit d is 10+d wide, so widths tell digits apart. For 207 the width is 12+10+17 plus 2
		// after each digit, which is 45. With 17 as the last argument, drawing starts at 100 -
		// 45/2 = 78, then 78+12+2 = 92, then 92+10+2 = 104.
		for (int i = 0; i < 10; i++)
			IMG.imgnos[i] = Bitmap.createBitmap(10 + i, 12, Bitmap.Config.ARGB_8888);
		Number n = new Number();
		n.setSpace(2);
		assertEquals(12 + 2 + 10 + 2 + 17 + 2, n.getWidth(207));
		assertEquals(0, n.getWidth(-1));
		Recorder c = new Recorder();
		n.paint(c, paint(), 207, 100, 50, 17);
		assertEquals(List.of("78,50", "92,50", "104,50"), c.drawn);
		c.drawn.clear();
		n.paint(c, paint(), 0, 100, 50, 20);
		assertEquals(List.of("100,50"), c.drawn);
	}

	@Test
	public void spriteFramesWrapAndSequencesFoldIntoTheFrames() {
		// setFrameSequence folds each entry into the four frames in place: 5%4 = 1, 6%4 = 2, 9%4 =
		// 1. setImage then sets a new bitmap and frame count, and frame 2's height follows the new
		// 6x2 image.
		Sprite s = new Sprite(Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888), 4);
		s.setFrame(6);
		assertEquals(8, s.getBitmapHeight());
		s.setFrame(1);
		assertEquals(4, s.getBitmapHeight(), 1);
		s.setFrame(3);
		s.nextFrame();
		assertEquals(8, s.getBitmapHeight());
		int[] seq = { 5, 6, 9 };
		s.setFrameSequence(seq);
		assertArrayEquals(new int[] { 1, 2, 1 }, seq);
		s.setFrame(2);
		s.setImage(Bitmap.createBitmap(6, 2, Bitmap.Config.ARGB_8888), 2);
		assertEquals(2, s.getBitmapHeight());
	}

	@Test
	public void zoomImagesScaleTheWholeSourceToTheTargetSize() {
		// Both results take the requested width and height, even where these change the source's
		// 2:1 shape.
		Sprite s = new Sprite(Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888), 1);
		Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Bitmap b = s.zoomImage(source, 0, 100, 50);
		assertEquals(100, b.getWidth());
		assertEquals(50, b.getHeight());
		b = s.zoomImages(source, 1, 100, 80);
		assertEquals(80, b.getWidth());
		assertEquals(80, b.getHeight());
	}
}
