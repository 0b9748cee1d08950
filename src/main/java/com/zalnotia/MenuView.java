/*
 * Routes drawing and touches to one of three screens chosen by page: the loading view, the menu or
 * the game. The constructor builds all of them and both MediaPlayers up front. onDraw clears to
 * white and paints the current screen. onTouchEvent sends down and up presses to whichever screen
 * is showing, and move events only to the menu.
 */
package com.zalnotia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.zalnotia.game.GameDraw;
import com.zalnotia.loading.LoadingView;
import com.zalnotia.menu.MenuDraw;

public class MenuView {
	public Main activity;
    Context context;
    // -1: loading screen, 0: menu, 1: game
    public int page=0;
	
	
	LoadingView loadview;
	

	
	public GameDraw  gm;
	public com.zalnotia.gamepackage.Number drawnumber;

	
	Bitmap imgmenuBg;
	
	public MenuDraw menu;
	Bitmap[] imgbtn;
	
	public MediaPlayer mMediaPlayer;
	public MediaPlayer mMediaPlayer2;
	
	public MenuView(Main activity,int width,int height){
		this.activity=activity;
		context=activity;
		
		loadview=new LoadingView(this,width,height);
		// Starts on the loading view; MenuView never changes page after this, so other code
		// switches screens through the public field.
		page=-1;
		
		drawnumber = new com.zalnotia.gamepackage.Number();
		
        mMediaPlayer = MediaPlayer.create(activity, R.raw.bg);
        // Only the bg track is set to loop here.
        mMediaPlayer.setLooping(true);
        mMediaPlayer2 = MediaPlayer.create(activity, R.raw.game);
	    
	    gm=new GameDraw(activity, width,height);
	    
		menu=new MenuDraw(activity,width,height);

	}
	
	public void onDraw(Canvas canvas, Paint paint){
		if (canvas!=null) {
			canvas.drawColor(Color.WHITE);
			switch (page) {
		   	 	case 	-1:
		   	 		loadview.Draw(canvas, paint);
		          break;  
		   	 	case 	Const.MENU_SCREEN:
		   	 		menu.paint(canvas, paint);
					break;
		   	 	case 	Const.GAME_SCREEN:
		   	 		gm.paint(canvas, paint);
					break;
		   	 	// Any other page value leaves just the white background.
		   	 	default:
		  		break;
		             
		     }
		}
			
	}
	
	public boolean onTouchEvent(MotionEvent event){
		if (event.getAction()==MotionEvent.ACTION_DOWN) {
			 switch (page) {
			 
			 	case 	-1:
			 		loadview.onTouchEvent(event);
		  	    	break; 	
			 
			 	case 	Const.GAME_SCREEN:
			     	gm.KeyDown(event);
		              break;
			    case 	Const.MENU_SCREEN:
	            	menu.KeyDown(event);
	                break;
	                
	          
		     }
		} else if (event.getAction()==MotionEvent.ACTION_UP) {
			switch (page) {
			 
			 	case 	-1:
			 		loadview.onTouchEvent(event);  
		  	    	break; 
		  	    	
			 	case 	Const.GAME_SCREEN:
			     	gm.KeyUp(event);	  
		              break;
			 	case 	Const.MENU_SCREEN:
			     	menu.KeyUp(event);
		              break;
		             
		     }
		}else if (event.getAction()==MotionEvent.ACTION_MOVE) {
			// Move events reach only the menu, so the loading and game screens never see drags.
			switch (page) {
			 	case 	Const.MENU_SCREEN:
	            	menu.KeyMove(event);
	                break;
		     }
		}	
		
		return true;
	}

}
