/*
 * Keeps an array of frame bitmaps and a sequence of indexes into it, and draws the current frame
 * centred on its position less an offset point. Given a frame count, it builds that many rotated
 * copies of one image, and nextFrame and setFrame step through the sequence with wraparound.
 * Helper methods make new bitmaps by watermarking, rounding corners, scaling and rotating, or
 * loading from assets.
 */
package com.zalnotia.gamepackage;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.zalnotia.Main;

import java.io.InputStream;

public class Sprite {

	public static final int TRANS_MIRROR = 2;

	public static final int TRANS_MIRROR_ROT180 = 1;

	public static final int TRANS_MIRROR_ROT270 = 4;

	public static final int TRANS_MIRROR_ROT90 = 7;

	/** No transformation. */
	public static final int TRANS_NONE = 0;

	/** Rotation by 180 degrees. */
	public static final int TRANS_ROT180 = 3;

	/** Rotation by 270 degrees. */
	public static final int TRANS_ROT270 = 6;

	/** Rotation by 90 degrees. */
	public static final int TRANS_ROT90 = 5;
	int frame;
	private int index;
	/**
	 * This offset is set by setPoint and subtracted from the position when painting.
	 */
	private int postX = 0;
	private int postY = 0;

	private Bitmap[] imgdrawBitmap;
	private int x;

	private int y;

	 int gettransform = 0;
	/**
	 * Frame sequence: each entry indexes imgdrawBitmap, and index points into this array.
	 */
	int[] array;

	public Sprite(Bitmap image) {
		// One-frame sequence {0}; the bitmap array has 360 slots, but only slot 0 is filled.
		array = new int[1];
		imgdrawBitmap = new Bitmap[360];
		imgdrawBitmap[0] = image;
	}

	public Sprite(Bitmap image, int frame) {
		imgdrawBitmap = new Bitmap[frame];
		array = new int[frame];
		for (int i = 0; i < frame; i++) {
			array[i] = i;
			// Frame i is rotated by 360 - i*360/frame degrees; for 4 frames that gives 360, 270,
			// 180 and 90, and the integer division truncates for counts that do not divide 360.
			imgdrawBitmap[i] = getRotateBitmap((360 - i * 360 / frame), image);
		}
	}

	public Sprite(Sprite s) {

		// Both arrays are shared, not copied, so setcreatform on either sprite changes the other's
		// frame; index and the offset point start at zero.
		imgdrawBitmap = s.imgdrawBitmap;
		array = s.array;
		x = s.x;
		y = s.y;
	}

	/**
	 * Sets the given position of this Sprite on the screen.
	 */
	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setPoint(int x, int y) {
		this.postX = x;
		this.postY = y;
	}

	/**
	 * Returns the width of this Sprite in pixels.
	 */
	public int getBitmapWidth() {
		// Measures the bitmap of the current sequence entry, which may be a rotated copy larger
		// than the source.
		return imgdrawBitmap[array[index]].getWidth();
	}

	/**
	 * Returns the height of this Sprite in pixels.
	 */
	public int getBitmapHeight() {
		return imgdrawBitmap[array[index]].getHeight();
	}

	/* 碰撞检测 */
	public boolean collidesWith(Bitmap image, int x, int y, boolean pixelLevel) {
		return true;
	}

	/**
	 * Sequences the animation by one frame.
	 */
	public void nextFrame() {
		index++;
		// 保证index不会溢出，保证动画的循环播放
		index %= array.length;
	}

	public void paint(Canvas g , Paint p) {
		// A null frame draws nothing.
		if (imgdrawBitmap[array[index]] != null)
			Unt.drawBitmap(g , p ,imgdrawBitmap[array[index]], x - postX, y - postY,
					Unt.HCENTER | Unt.VCENTER);
	}

	public void prevFrame() {
	}

	/**
	 * Sets the current frame used to display this Sprite.
	 */
	public void setFrame(int sequenceIndex) {
		// The value wraps by the sequence length; for example, 5 on a 4-entry sequence shows entry
		// 1.
		index = sequenceIndex;
		index %= array.length;
	}

	public void setFrameSequence(int[] sequence) {
		// The caller's array is kept and changed in place: each entry is reduced modulo the bitmap
		// count, so 5 with four bitmaps becomes 1.
		array = sequence;
		for (int i = 0; i < array.length; i++) {
			array[i] = array[i] % imgdrawBitmap.length;
		}
	}

	public void setImage(Bitmap image, int frame) {
		index = 0;
		imgdrawBitmap = null;
		array = null;
		System.gc();
		array = new int[frame];
		imgdrawBitmap = new Bitmap[frame];
		for (int i = 0; i < frame; i++) {
			imgdrawBitmap[i] = getRotateBitmap((360 - i * 360 / frame), image);
		}
	}

	public void setRefPixelPosition(int x, int y) {
	}

	public void setcreatform(int transform) {
		// Replaces the current frame's bitmap with a copy rotated by transform degrees; repeated
		// calls compound, and zero or less leaves it unchanged.
		if (transform > TRANS_NONE)
			imgdrawBitmap[array[index]] = getRotateBitmap(transform, imgdrawBitmap[array[index]]);
	}

	private Bitmap getRotateBitmap(int rotate, Bitmap img0) {
		Matrix matrix = new Matrix();
		int width = img0.getWidth();
		int height = img0.getHeight();
		// createBitmap grows the output to the rotated bounds, so angles that are not multiples of
		// 90 give a larger bitmap.
		matrix.postRotate(rotate);
		return Bitmap.createBitmap(img0, 0, 0, width, height, matrix, true);
	}

	private Bitmap getRotateMIRROR_Bitmap(int rotate, Bitmap img0) {
		int width = img0.getWidth();
		int height = img0.getHeight();
		Matrix matrix = new Matrix();
		matrix.postRotate(rotate);
		matrix.postSkew(0, 0, width / 2, height / 2);
		matrix.setScale(1, -1);
		return Bitmap.createBitmap(img0, 0, 0, width, height, matrix, true);
	}

	public Bitmap createBitmap(Bitmap src, Bitmap watermark) {
		// A null source gives null; otherwise the result is a new ARGB_8888 bitmap the size of the
		// source.
		if (src == null) {
			return null;
		}else{
			int w = src.getWidth();
			int h = src.getHeight();
			int ww = watermark.getWidth();
			int wh = watermark.getHeight();
			// create the new blank bitmap
			Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的位图
			// The watermark is placed 5 pixels past the right and bottom edges, so its last 5
			// columns and rows fall outside and are cut off.
			Canvas cv = new Canvas(newb);
			// draw src into
			cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src
	
			// draw watermark into
			cv.drawBitmap(watermark, w - ww + 5, h - wh + 5, null);// 在src的右下角画入水印
			// save all clip
			cv.save(Canvas.ALL_SAVE_FLAG);// 保存
	
			cv.restore();
	
			return newb;
		}
	}

	/**
	 * Keeps pixels only inside a rounded rectangle of radius 12: the opaque grey shape forms the
	 * mask and SRC_IN keeps bitmap pixels only where it has alpha, so the corners are transparent.
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		final float roundPx = 12;

		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);

		return output;
	}

	public Bitmap gerZoomRotateBitmap(Bitmap bmpOrg, int rotate) {
		
        int width = bmpOrg.getWidth();
        int height = bmpOrg.getHeight(); 
        int  newWidth = 300; 
        int  newheight = 300; 
        // Scales to 300 by 300 before rotating; a 150 by 100 source gives factors 2 and 3.
        float sw = (newWidth / (float)width); 
        float sh = (newheight / (float)height); 
        Matrix matrix = new Matrix(); 
        matrix.postScale(sw,sh); 

        //旋转图片 动作 
        
        matrix.postRotate(rotate);  
        return Bitmap.createBitmap(bmpOrg,0,0,width,height,matrix,true);
	}
	/**
	 * Decodes an asset through Main.manager and returns it scaled to half size by zoomImage.
	 */
	private Bitmap getImageFromAssetFiles(String fileName, int how) {
		Bitmap image = null;
		try {
			AssetManager am = Main.manager;
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
		}
		return zoomImage(image, how, image.getWidth() / 2,
				image.getHeight() / 2);
	}
	public Bitmap zoomImages(Bitmap bgimage, int how, int width, int height) {
		int bmpwidth = bgimage.getWidth();
		int bmpheight = bgimage.getHeight();
		// 定义想要变换的比例
		Matrix matrix = new Matrix();
		float scaleWidth, scaleHeight;
		// how 0 scales each side to its own target, and any other value uses the smaller target
		// for both, giving a square: for 200 by 100 with targets 100 and 50, how 0 gives 100 by 50
		// and how 1 gives 50 by 50.
		if (how == 0) {
			scaleWidth = ((float) width) / bmpwidth;
			scaleHeight = ((float) height) / bmpheight;
		} else {
			scaleWidth = ((float) Math.min(width, height)) / bmpwidth;
			scaleHeight = ((float) Math.min(width, height)) / bmpheight;
		}
		matrix.postScale(scaleWidth, scaleHeight);
		// 新建缩放的图象
		return Bitmap.createBitmap(bgimage, 0, 0, bmpwidth, bmpheight,
				matrix, true);
	}

	/**
	 * Same steps as getImageFromAssetFiles.
	 */
	private Bitmap getImageFromAssetFile(String fileName, int how) {
		Bitmap image = null;
		try {
			AssetManager am = Main.manager;
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
		}
		return zoomImage(image, how, image.getWidth() / 2,
				image.getHeight() / 2);
	}

	public Bitmap zoomImage(Bitmap bgimage, int how, int width, int height) {
		// 获得图像的宽,高
		int bmpwidth = bgimage.getWidth();
		int bmpheight = bgimage.getHeight();
		// 定义想要变换的比例
		Matrix matrix = new Matrix();
		float scaleWidth, scaleHeight;
		// Same rule as zoomImages: a non-zero how gives up the aspect ratio for a square side of
		// min(width, height).
		if (how == 0) {
			scaleWidth = ((float) width) / bmpwidth;
			scaleHeight = ((float) height) / bmpheight;
		} else {
			scaleWidth = ((float) Math.min(width, height)) / bmpwidth;
			scaleHeight = ((float) Math.min(width, height)) / bmpheight;
		}
		matrix.postScale(scaleWidth, scaleHeight);

		// The whole source is scaled, so width and height are the output size.
		return Bitmap.createBitmap(bgimage, 0, 0, bmpwidth, bmpheight,
				matrix, true);
	}

}
