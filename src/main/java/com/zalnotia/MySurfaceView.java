/*
 * Hosts the game on a SurfaceView with two threads started from the constructor: this view's
 * render loop and a MenuLogicThread. Each render pass locks the surface canvas, has MenuView draw
 * while holding the menu object's lock, and sleeps out the rest of Const.VIEW_SLEEP_SPAN. Touches
 * take the same lock, so a draw and a touch never overlap. Surface callbacks switch isPause, which
 * here means drawing is on: creation turns it on and destruction turns it off and stops the logic
 * thread.
 */
package com.zalnotia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;

import com.zalnotia.gamepackage.Unt;

public class MySurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
     
	 Main main;
	 
	 private SurfaceHolder sfh;
	 private Canvas canvas;
	 private int ScreenW,ScreenH ;
	 public Paint paint;
	 MenuLogicThread mlt;
	 public MenuView menu;
	 
	 public long lastTime,startTime;
	 private Thread th;
	 /**
	  * volatile because surface callbacks write it while the render thread reads it; true means
	  * frames get drawn.
	  */
	 public volatile boolean isPause;
	 public MySurfaceView(Context context) {
		 super(context);
	     main=(Main)context;
	     menu=new MenuView(main,Main.w,Main.h);
	     th = new Thread(this);
	     mlt =new MenuLogicThread(this);
	     sfh = getHolder();
	     sfh.addCallback(this);
	     paint = new Paint();
	     // Loads ATROX.ttf through the asset manager Main.manager, so every text drawn with this
	     // paint uses that font.
	     Typeface font=Typeface.createFromAsset(Main.manager, "ATROX.ttf");
		 paint.setTypeface(font);
	     paint.setAntiAlias(true);
	     paint.setColor(Color.RED);
	     setFocusable(true);
	     setFocusableInTouchMode(true);
	     this.setKeepScreenOn(true);
	     // Both threads start before the surface exists; the render loop skips drawing until
	     // surfaceCreated sets isPause.
	     th.start();
	     mlt.start();
	}
	 @Override
        public boolean onTouchEvent(MotionEvent event) {
                // Locks on menu, as the logic thread does, so a touch never lands halfway through
                // a game step.
                synchronized (menu) {
                        menu.onTouchEvent(event);
                }
                return true;
        }
         
	 @Override
        public void startAnimation(Animation animation) {
                super.startAnimation(animation);
        }

        public void surfaceCreated(SurfaceHolder holder) {
                ScreenW = this.getWidth(); 
                ScreenH = this.getHeight();
                ThreadStart();
        }

      

        private void draw() {
                // lockCanvas returns null when the surface is not ready, and that frame is then
                // skipped.
                canvas = sfh.lockCanvas();
                if (canvas != null) {
                        canvas.drawColor(Color.WHITE);
                        synchronized (menu) {
                                menu.onDraw(canvas, paint);
                        }
                        sfh.unlockCanvasAndPost(canvas);
                } 
        }

        public void run() {
        	// Runs until ThreadDelete ends the logic thread; it only stops drawing while isPause
        	// is false.
        	while (mlt.page != 3) {
        		startTime=Unt.calcFirstTime();
        		if (isPause) {
        			draw();
        		}
        		lastTime=Unt.calcFirstTime()-startTime;
    			// The draw time is subtracted from the span, so if the span were 30 ms a 10 ms
    			// draw sleeps 20 ms; a draw that runs longer than the span doesn't sleep at all.
    			if (lastTime<Const.VIEW_SLEEP_SPAN) {
    				lastTime=Const.VIEW_SLEEP_SPAN-lastTime;
    				try {
						Thread.sleep(lastTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
    			}

        	}
      
        }
        public void surfaceChanged(SurfaceHolder holder, int format, int width,
                        int height) {
                Log.e("surfaceChanged", "");
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
                Log.e("surfaceDestroyed", "");
                ThreadStop();
        }

       
			/**
			 * 停止线程
			 */
			public void ThreadStop() {
				isPause=false;
	            mlt.setStop();
			}

			/**
			 * 开始线程
			 */
			public void ThreadStart() {
		        isPause=true;	
		        // Logic resumes only when the game screen is showing.
		        if (menu.page==Const.GAME_SCREEN) {
					mlt.setState();
				}
			}
			
			public void ThreadDelete()
			{
		        isPause=false;	
		        mlt.setDelete();
			}


	

	

}
