package com.zalnotia.gamepackage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.Toast;

import java.util.Vector;

public class Unt {
	public Unt() {
	}

	/**
	 * 此方法，用于在画布上按行输出字符串数组，行高为画笔的字体大小
	 * 
	 * @param c
	 *            画面句柄
	 * @param p
	 *            画笔
	 * @param strname
	 *            欲输出的字符串数组
	 * @param x
	 *            欲输出字符串的X坐标
	 * @param y
	 *            欲输出字符串的Y坐标
	 * @param align
	 *            对齐方式
	 */
	public static void drawString(Canvas c, Paint p, String[] strname, float x,
			float y, Paint.Align align) {
		if (c == null) {
			// A null canvas draws nothing; the created Canvas is discarded.
			new Canvas();
		} else {
			// sizeH is a shared static, so the row height last used here is visible to other
			// callers. Lines are placed at y + i * textSize, which means y is the baseline of the
			// first row.
			sizeH = p.getTextSize();
			// 行高

			p.setTextAlign(align);

			for (int i = 0; i < strname.length; i++) {
				c.drawText(strname[i], x, i * sizeH + y, p);
			}
		}
	}

	public static int w = 0;
	public static int h = 0;

	public static long lastTime;

	/**
	 * 计算程序运行的第一个刷新时间
	 */
	public static long calcFirstTime() {
		return System.currentTimeMillis();
	}

	/**
	 * 计的算刷新花去的时间 其中有LastTime是上一次的刷新时间
	 */
	public static long calcElapsedTime() {
		// The first call after startup measures from lastTime, which stays 0 unless set, so it
		// returns the full epoch time.
		long eTime = System.currentTimeMillis() - lastTime;
		lastTime = System.currentTimeMillis();
		return eTime;
	}

	/**
	 * 此方法，用于将传入的字符串进行处理，以便按照文本框宽度进行换行
	 * 
	 * @param tmpParam
	 *            传入的字符串
	 * @param font
	 *            传入用于绘制字符串的字体对象
	 * @param maxWidth
	 *            传入用于分割字符串的最大宽度
	 * @return 按照最大宽度进行分割的字符串数组
	 */
	public static String[] format1(String tmpParam, Paint font, int maxWidth) {
		// An empty string returns an empty array. A null tmpParam or font throws.
		int len = tmpParam.length();
		int pos = -1;
		int lastSpace = -1;
		int widthes = 0;
		int start = 0;
		int lastSeg = -1;
		Vector v = new Vector();

		for (;;) {
			pos++;
			if (pos >= len) {
				break;
			}
			char currentChar = tmpParam.charAt(pos);

			// 以|来手动换行的方式加入进来
			if (currentChar == '|') {
				lastSeg = pos + 1;
			} else {
				String newChar = currentChar + "";
				widthes += (int) font.measureText(newChar);

				if (currentChar == ' ') {
					lastSpace = pos;
				}
			}

			// Once the accumulated width reaches maxWidth, the line breaks unless a '|' already
			// forced a break at this position. Widths are truncated to int per character, so the
			// running total can fall below the true measured width.
			if (lastSeg == -1 && widthes >= maxWidth) {
				// 下一个字符不是空格或|且本行有空格时，在空格之后断行
				if (pos < len - 1 && tmpParam.charAt(pos + 1) != ' '
						&& tmpParam.charAt(pos + 1) != '|' && lastSpace > -1) {
					// When the next character is neither a space nor '|' and the line holds a
					// space, the break moves to just after that last space. pos is rewound to the
					// space, and since the loop increments pos first, scanning resumes at lastSeg.
					lastSeg = lastSpace + 1;
					pos = lastSpace;
				} else {
					// With no space to fall back on, the line breaks right after the current
					// character, so a single wide character can still produce a line of one
					// character.
					lastSeg = pos + 1;
				}
			}

			if (lastSeg > 0) {
				// 截取
				int subEnd = lastSeg;
				// 解决当 |的情况，因为前面多加了一位值，而subEnd不应该拥有这位的加一值
				if (currentChar == '|') {
					// For '|', lastSeg points past the separator, so the end is pulled back by one
					// to keep the '|' itself out of the segment.
					subEnd--;
				}
				// Empty segments, such as two adjacent '|' or a '|' right after a break, are
				// skipped rather than added as empty lines.
				if (start < subEnd) {
					v.addElement(tmpParam.substring(start, subEnd));
				}
				widthes = 0;
				start = lastSeg;
				// Resetting both markers makes the next line start clean; a space from the
				// previous line can never become a break point again.
				lastSeg = lastSpace = -1;
			}
		}

		// 最后一段
		if (start < len) {
			v.addElement(tmpParam.substring(start, len));
		}
		String str[] = new String[v.size()];
		v.copyInto(str);
		return str;
	}

	/*
	 * 根据文字的宽度自动换行，遇到换行符时强制换行 mStrText 需要换行的字符串 paint 画笔 maxwidth 最大宽度
	 */
	public static String[] GetTextInfo(String mStrText, Paint paint,
			int maxwidth) {
		Vector mString = new Vector();
		// 当前行的宽度
		int lineWidth = 0;
		// 每行开始的地方
		int istart = 0;
		// 临时字符
		char temchar;
		int count = mStrText.length();
		for (int i = 0; i < count; i++) {
			// 获得每一个字符
			temchar = mStrText.charAt(i);
			float[] widths = new float[1];
			String str = String.valueOf(temchar);
			// Measured before the newline check, so a '\n' is also measured but its width is never
			// used.
			paint.getTextWidths(str, widths);
			if (temchar == '\n') // 换行
			{
				mString.addElement(mStrText.substring(istart, i));
				istart = i + 1;
				lineWidth = 0;
			} else {
				// Each character width is rounded up, so lines break slightly early rather than
				// exceed maxwidth.
				lineWidth += (int) Math.ceil(widths[0]);
				if (lineWidth > maxwidth && i > istart) {
					// The character that overflows starts the next line. i-- makes the loop
					// re-read it, with lineWidth reset to 0. A single character wider than
					// maxwidth, first on its line, stays there as a line of its own.
					mString.addElement(mStrText.substring(istart, i));
					istart = i;
					i--;
					lineWidth = 0;
				} else {
					// The final line is only added from this branch. If the text ends with '\n',
					// no trailing empty line is added, and if the last character overflowed, its
					// line is added on the rescan.
					if (i == count - 1) {
						mString.addElement(mStrText.substring(istart, count));
					}
				}
			}
		}
		String str[] = new String[mString.size()];
		mString.copyInto(str);
		return str;
	}

	/** 以下是对Canvas绘制方法的二次封装 */

	/**
	 * 此方法用于在画布上设置剪切区域
	 * 
	 * @param c
	 *            画面句柄
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @return 无返回参数
	 */
	public static void setClip(Canvas c, float x, float y, int width,
			int height) {
		// Every call must be matched by restoreSetClip, which pops this saved state; unmatched
		// calls leave clips stacked.
		c.save();
		c.clipRect(x, y, width+x, height+y);
	}

	/**
	 * 此方法用于结束剪切区域
	 * 
	 * @param c
	 *            画面句柄
	 * @return 无返回参数
	 */
	public static void restoreSetClip(Canvas c) {
		c.restore();
	}

	/**
	 * 此方法用于设置画笔的颜色
	 * 
	 * @param paint
	 *            画笔
	 * @param r
	 *            红色分量
	 * @param g
	 *            绿色分量
	 * @param b
	 *            蓝色分量
	 * @return 无返回参数
	 */
	public static void SetColorRgb(Paint paint, int r, int g, int b) {
		paint.setColor(Color.rgb(r, g, b));
	}

	/**
	 * 此方法用于在画布上绘制矩形，并进行填充
	 * 
	 * @param c
	 *            画面句柄
	 * @param paint
	 *            画笔
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @return 无返回参数
	 */
	public static void fillRect(Canvas c, Paint paint, float x, float y,
			int width, int height) {
		paint.setStyle(Paint.Style.FILL);
		c.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * 此方法用于在画布上绘制圆角矩形，并进行填充
	 * 
	 * @param c
	 *            画面句柄
	 * @param paint
	 *            画笔
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @return 无返回参数
	 */
	public static void fillRoundRect(Canvas c, Paint paint, float x, float y,
			int width, int height, int rx, int ry) {
		paint.setStyle(Paint.Style.FILL);
		RectF rect = new RectF(x, y, width+x, height+y);
		c.drawRoundRect(rect, rx, ry, paint);
	}

	/**
	 * 此方法用于在画布上绘制椭圆，并进行填充
	 * 
	 * @param c
	 *            画面句柄
	 * @param paint
	 *            画笔
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @return 无返回参数
	 */
	public static void fillOval(Canvas c, Paint paint, float x, float y,
			int width, int height) {
		paint.setStyle(Paint.Style.FILL);
		RectF rect = new RectF(x, y, width+x, height+y);
		c.drawOval(rect, paint);
	}

	/**
	 * 此方法用于在画布上绘制矩形，并不进行填充
	 * 
	 * @param c
	 *            画面句柄
	 * @param paint
	 *            画笔
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @return 无返回参数
	 */
	public static void drawRect(Canvas c, Paint paint, float x, float y,
			int width, int height) {
		paint.setStyle(Paint.Style.STROKE);
		c.drawRect(x, y, x + width, y + height, paint);
	}

	/**
	 * 此方法用于在画布上绘制圆角矩形边框
	 * 
	 * @param c
	 *            画面句柄
	 * @param paint
	 *            画笔
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @return 无返回参数
	 */
	public static void drawRoundRect(Canvas c, Paint paint, float x, float y,
			int width, int height, int rx, int ry) {
		paint.setStyle(Paint.Style.STROKE);
		RectF rect = new RectF(x, y, width+x, height+y);
		c.drawRoundRect(rect, rx, ry, paint);
	}

	/**
	 * 此方法用于在画布上绘制椭圆，并不进行填充
	 * 
	 * @param c
	 *            画面句柄
	 * @param paint
	 *            画笔
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @return 无返回参数
	 */
	public static void drawOval(Canvas c, Paint paint, float x, float y,
			int width, int height) {
		paint.setStyle(Paint.Style.STROKE);
		RectF rect = new RectF(x, y, width+x, height+y);
		c.drawOval(rect, paint);
	}

	/**
	 * 此方法用于在画布上绘制闭合曲线，并进行填充
	 * 
	 * @param c
	 *            画面句柄
	 * @param paint
	 *            画笔
	 * @param x
	 *            存放所有需要绘制的点的x坐标
	 * @param y
	 *            存放所有需要绘制的点的y坐标
	 * @return 无返回参数
	 */
	public static void fillPaths(Canvas c, Paint paint, float x[], float y[]) {
		Path path1 = new Path();

		// x[0] is both the move target and the first lineTo, producing a zero-length segment.
		// Empty arrays throw, and y must be at least as long as x.
		path1.moveTo(x[0], y[0]);
		for (int a = 0; a < x.length; a++) {
			path1.lineTo(x[a], y[a]);
		}
		path1.close();
		paint.setStyle(Paint.Style.FILL);
		c.drawPath(path1, paint);
	}

	/**
	 * 此方法用于在画布上绘制位图
	 * 
	 * @param g
	 *            画面句柄
	 * @param bm
	 *            欲绘制的位图
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 * @param anchor
	 *            锚点值 锚点值可以有如下取值：
	 *            LEFT / RIGHT / HCENTER / TOP / BOTTOM / VCENTER
	 *            横向与纵向常量组合成9个方向
	 * @return 无返回参数
	 */
	public static void drawBitmap(Canvas g, Paint paint, Bitmap bm, float x, float y, int anchor) {
		// Only these nine exact combinations draw anything. Any other anchor value, such as a
		// single flag, silently draws nothing.
		switch (anchor) {
		case LEFT | TOP:
			g.drawBitmap(bm, x, y, paint);
			break;
		case LEFT | BOTTOM:
			g.drawBitmap(bm, x, y-bm.getHeight() ,paint);
			break;
		case RIGHT | TOP:
			g.drawBitmap(bm, x-bm.getWidth(), y,paint);
			break;
		case RIGHT | BOTTOM:
			g.drawBitmap(bm, x - bm.getWidth(), y - bm.getHeight(),paint);
			break;
		case HCENTER | BOTTOM:
			g.drawBitmap(bm, x-bm.getWidth()/2, y-bm.getHeight(),paint);
			break;
		case HCENTER | TOP:
			g.drawBitmap(bm, x-bm.getWidth()/2, y,paint);
			break;
		case RIGHT | VCENTER:
			g.drawBitmap(bm, x-bm.getWidth(), y-bm.getHeight() / 2,paint);
			break;
		case LEFT | VCENTER:
			g.drawBitmap(bm, x, y-bm.getHeight() / 2,paint);
			break;
		case HCENTER | VCENTER:
			g.drawBitmap(bm, x-bm.getWidth()/2, y-bm.getHeight()/2,paint);
			break;
		}
	}

	/**
	 * 此方法用于判断两个图片是否相交
	 * 
	 * @param i1
	 *            需要判断的第一个图片
	 * @param i2
	 *            需要判断的第二个图片
	 * @return 返回布尔值 true相交false不相交
	 */
	public static boolean CheckRound(Bitmap i1, float x1, float y1, Bitmap i2,
			float x2, float y2) {
		int w1 = i1.getWidth();
		int h1 = i1.getHeight();
		int w2 = i2.getWidth();
		int h2 = i2.getHeight();
		boolean chk;
		// Edges are inclusive, so rectangles that only touch count as intersecting, e.g.
		// x1=0,w1=10 and x2=10.
		if (w1 + x1 >= x2 && x1 <= w2 + x2 && h2 + y2 >= y1 && h1 + y1 >= y2) {
			chk = true;
		} else {
			chk = false;
		}
		return chk;
	}

	public static boolean CheckRound(float x1, float y1, int w1, int h1,
			float x2, float y2, int w2, int h2) {
		boolean chk;
		if (w1 + x1 >= x2 && x1 <= w2 + x2 && h2 + y2 >= y1 && h1 + y1 >= y2) {
			chk = true;
		} else {
			chk = false;
		}
		return chk;
	}

	public static boolean CheckTouch(float pointX, float pointY, float getX,
			float getY, int getW, int getH) {

		boolean chk = false;

		// Bounds are exclusive, so a point exactly on an edge is not a hit.
		if (pointX > getX && pointX < getW + getX && pointY > getY
				&& pointY < getH + getY) {
			chk = true;

		}

		return chk;
	}

	public static boolean CheckCicle(float pointX, float pointY, float getX,
			float getY, int getR) {
		boolean chk = false;

		// The squared distance is truncated to int before comparing, and the boundary itself is
		// excluded. For example, a distance of 4.9 gives 24, which is less than 25 when r=5.
		int r1 = (int) ((pointX - getX) * (pointX - getX) + (pointY - getY)
				* (pointY - getY));
		int r2 = (getR * getR);
		chk = (r1 < r2);

		return chk;
	}

	static int page;
	static int strPages;

	public static void drawTextList(Canvas g, Paint paint, String str1[],
			float x, float y, int l, int lanespace) {

		// Pages are rounded up; 7 lines with l=3 gives 3 pages. An l of 0 throws, and an empty
		// array leaves page 0, so the loop, starting at row 0 or later, does nothing.
		if (str1.length % l == 0) {
			strPages = str1.length / l;
		} else {
			strPages = str1.length / l + 1;
		}

		if (page < 1)
			page = 1;
		if (page > strPages)
			page = strPages;

		// Rows are drawn from (page-1)*l; the break stops at the final line on a short last page.
		for (int i = Math.max(page * l - l, 0); i < page * l; i++) {
			g.drawText(str1[i], x, (i - page * l + l) * lanespace + y, paint);
			if (i == str1.length - 1)
				break;
		}
	}

	/**
	 * str 显示的文本 time 显示的时长
	 */
	public static void DisplayToast(Context context, String str, int time) {
		Toast.makeText(context, str, time).show();
	}

	public static String strr;

	public static int gameSpeed = 60;

	public static int gprsst = 0;

	public static int score = 0;
	public static String strname = "";
	public static String stremail = "";
	public static String Gamename = "";
	/** The score server's base address; a system property points it elsewhere. */
	public static String scoreServer = System.getProperty("zalnotia.scoreserver",
			"http://www.gamescores.example");

	public static String[] strglobe;

	public static void dosubscore() {
		try {
			Dosubscore alert = new Dosubscore();
			// The work runs on a new thread, so the catch here only sees failures to create or
			// start it.
			new Thread(alert).start();
		} catch (Exception e) {
			gprsst = 0;
			e.printStackTrace();
		}
	}

	public static void dogetscore() {
		try {
			Dogetscore alert = new Dogetscore();
			new Thread(alert).start();
		} catch (Exception e) {
			gprsst = 0;
			e.printStackTrace();
		}
	}

	/**
	 * 清屏
	 */
	public static void CleanScreen(Canvas g, int color) {
		if (g != null) {
			g.drawColor(color);
		}
	}

	public static float sizeH;

	/**
	 * 横向居中
	 */
	public static final int HCENTER = 1;

	/**
	 * 纵向居中
	 */
	public static final int VCENTER = 1 << 1;

	/**
	 * 向左对齐
	 */
	public static final int LEFT = 1 << 2;

	/**
	 * 向右对齐
	 */
	public static final int RIGHT = 1 << 3;

	/**
	 * 向上对齐
	 */
	public static final int TOP = 1 << 4;

	/**
	 * 向下对齐
	 */
	public static final int BOTTOM = 1 << 5;
}
