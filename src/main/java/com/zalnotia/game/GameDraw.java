/*
 * Runs one game session. onSetup turns the map rows into ground pieces in groundArray and adds
 * props for the mode: snowballs, warning signs and flags in MODE_CON, or star bonuses and
 * fireworks in MODE_ACD. Each tick, Logic reads the touch-driven press flags, steers the tilt wAg,
 * moves the ball along the line under it, works out the camera offsets ox/oy and refills the draw*
 * lists with what is on screen. paint only draws those lists, so it shows whatever the last Logic
 * call picked. KeyDown/KeyUp turn touches into button looks and key codes for
 * onKeyPressed/onKeyReleased, while the static status chooses which branch of Logic and paint
 * runs.
 */
package com.zalnotia.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.zalnotia.Const;
import com.zalnotia.Data.GameData;
import com.zalnotia.Data.Gunt;
import com.zalnotia.Data.IMG;
import com.zalnotia.Data.MenuPage;
import com.zalnotia.Data.Point;
import com.zalnotia.Main;
import com.zalnotia.gamepackage.KEY;
import com.zalnotia.gamepackage.Unt;

import java.util.ArrayList;
import java.util.Vector;

public class GameDraw {
	
	Main main;
	int W;
	int H;

	public final static byte MODE_ACD = 1;
	public final static byte MODE_CON = 0;
	public static byte mode;
	public static int level = 0;
	
	/**
	 * currLine is the segment whose x-span holds ball.cp.x, and lastLine is the one chosen before
	 * it. Logic refreshes both and passes them to ball.update.
	 */
	static Line currLine,lastLine;
	Point halfLinePoint;
	static Panel panel;
	/**
	 * Tilt kept in -100..100. Held up/down keys move it by 5 on even ticks, and while flying with
	 * neither key held it eases back toward zero by 1 each tick.
	 */
	static int wAg;
	 /**
	  * Camera offsets. ox = -ball.cp.x + Gunt.spriteX keeps the ball at screen x spriteX, and oy
	  * comes from the height band chosen in Logic.
	  */
	 int ox,oy;
	 /**
	  * Tick counter, used with % to pace wAg steps and frame turns.
	  */
	 int procCount;
	 
	 /**
	  * Set by onKeyPressed and cleared by onKeyReleased, by paint while STATUS_DEAD, and by
	  * onSetup.
	  */
	 public static boolean fPressedUp;
	 public static boolean fPressedDown;
	 public static boolean fPressedLeft;
	 public static boolean fPressedRight;
	 public static boolean fPressFire;
	 
	 /**
	  * Pressed-look states for the button images. KeyDown sets them and KeyUp clears them all at
	  * once, except isKEY_PLAY, which KeyUp toggles.
	  */
	 boolean isKEY_SOUND;
	 boolean isKEY_MENU;
	 boolean isKEY_PAUSE;
     boolean isKEY_PLAY;
	 boolean isKEY_FIRE;
	 
	 /** used when mode is MODE_CON */
	 public SnowBall[]  snowBall;
	 public static SignalSnowBall  signalSnowBall[];
	 public static SignalEdge signalEdge[];
	 public static Flag flag[];
	 public final static int flagInterval=4;
	 int signalCount=0;
     /** used when mode is MODE_ACD */
	 public StarBonus[]  star;
	 public static BonusFireworks bonusFireworks;
	 
	 
	public static Ball ball;
	BackGround bg;
	 float bgSpeedX;
	 public Man man;
	 /**
	  * One row per ground piece. Column 0 is the type passed to Ground.getGround, and columns 1
	  * and 2 are its two further arguments.
	  */
	 public static int[][]  terrData; 
	 /**
	  * Rows of (x, y) for each StarBonus, loaded only outside MODE_CON.
	  */
	 public static int[][]  starsData;
	 
	 /**
	  * The draw* lists are cleared and refilled in every Logic tick from the full arrays, keeping
	  * only items near the visible world span [-ox, W-ox].
	  */
	 ArrayList<SignalEdge>drawsignalEdge;
	 ArrayList<SignalSnowBall>drawsignalSnowBall;
	 ArrayList<SnowBall>drawsnowBall;
	 public ArrayList<Line>screengroundArray;
	 ArrayList<Flag>drawflag;
	 ArrayList<StarBonus>drawstar;
	 /**
	  * One Line[] per terrData row, in map order; each piece starts at the x where the previous
	  * one ended.
	  */
	 static Vector<Line[]> groundArray;
	
	 public final static byte STATUS_PLAY = 0;
	 public final static byte STATUS_DEAD = 1;
	 public final static byte STATUS_DEAD_FALL = 2;
	 public final static byte STATUS_GAME_OVER = 3;
	 public final static byte STATUS_LEVEL_UP = 4;
     public final static byte STATUS_GO_SCORECARD = 5;
     public final static byte STATUS_BACK_MENU = 6;
	 public static byte status;
	 /**
	  * Written each play tick before the ball and props update.
	  */
	 public static byte lastStatus;
	
	 boolean action;
	 /**
	  * Counts ticks spent in STATUS_LEVEL_UP before the next level is built.
	  */
	 int levelupCount;
	 
	 /**
	  * Set to 1..4 by Logic. It stays 0 before the first play tick, and then paint draws no
	  * background.
	  */
	 int cameraBand;
	 /**for back menu */
	 String[] strBackMenu = {"Resume", "Restart", "Sound Off", "Main Menu"};
	 /**
	  * Status saved when key_SLeft enters STATUS_BACK_MENU.
	  */
	 public static byte beforeBackMenuStatus;
	 int indexBackMenu;
	 
	/**
	 * Only creates the empty draw lists and the Man. ball, bg, panel and groundArray come from
	 * onSetup, which must run before Logic or paint.
	 */
	public GameDraw(Main _main,int _W,int _H) {
		main=_main;
		W=_W;
		H=_H;
		drawsignalEdge=new ArrayList<SignalEdge>();
		drawsignalSnowBall=new ArrayList<SignalSnowBall>();
		drawsnowBall=new ArrayList<SnowBall>();
		screengroundArray=new ArrayList<Line>();
		drawflag=new ArrayList<Flag>();
		drawstar=new ArrayList<StarBonus>();
		man=new Man();
	}

	/**
	 * Both branches load terrain for the current mode and level, but only the non-CON branch loads
	 * star positions, which onSetup reads right after. Lives reset to 5 on every setup, including
	 * a level up.
	 */
	public void setMap(){
		if (mode != MODE_CON) {
			terrData = Map.getMapData(mode, (byte) level);
		    starsData = Map.getCoinsData((byte) level);
		}else{
			terrData = Map.getMapData(mode, (byte) level);
		}
		    Panel.life = 5;
	}
	
	/**
	 * Game over and scorecard draw nothing and zero the tilt. STATUS_DEAD clears all press flags
	 * and then falls through into the normal draw.
	 */
	public void paint(Canvas g, Paint paint) {
		switch (status) {
		case STATUS_GAME_OVER:
		case STATUS_GO_SCORECARD:
			this.wAg = 0;
            break;
		case STATUS_DEAD:
			fPressedLeft=false;
			fPressedRight=false;
			fPressedUp=false;
			fPressedDown=false;
			fPressFire=false;
		default:	
		    // Band 1 passes oy so the background scrolls vertically with the camera; bands 2 to 4
		    // pin it at 0.
		    switch (cameraBand) {
		    case 1:
			    bg.paint(g, paint, this.oy);
			    break;
		    case 2:
			    bg.paint(g, paint, 0);
			    break;
		    case 3:
			    bg.paint(g, paint, 0);
			    break;
		    case 4:
			    bg.paint(g, paint, 0);
			    break;
		    default:break;
		    }
			// Draw order sets layering: ground, snowballs, man, signs, flags, stars, fireworks,
			// panel, then buttons on top.
			for (int i = 0; i < screengroundArray.size(); i++) {
				screengroundArray.get(i).paint(g, paint);
			}
			for (int i = 0; i < drawsnowBall.size(); i++) {
				drawsnowBall.get(i).paint(g, paint,ox,oy);
			}
			man.paint(g, paint,(int) ball.cp.x, (int) ball.cp.y,ox,oy,action,ball);
			for (int i = 0; i < drawsignalEdge.size(); i++) {
				drawsignalEdge.get(i).paint(g, paint,ox,oy);
			}
			for (int i = 0; i < drawsignalSnowBall.size(); i++) {
				drawsignalSnowBall.get(i).paint(g, paint,ox,oy);
			}
			for (int i = 0; i < drawflag.size(); i++) {
				drawflag.get(i).paint(g, paint,ox,oy);
			}
			for (int i = 0; i < drawstar.size(); i++) {
				drawstar.get(i).paint(g, paint,ox,oy);
			}
			if (bonusFireworks != null) bonusFireworks.paint(g, paint, ox, oy);
			panel.paint(g, paint);
			DrawKEY(g, paint);
		    break;
		}
		
	}
	
	/**
	 * The bottom-left corner holds speed at x 0 and jump just right of it. The bottom-right corner
	 * holds down at W and up one button width to its left. Each shows its pressed image while its
	 * flag is set.
	 */
	public void DrawKEY(Canvas g, Paint paint) {
		paint.setColor(Color.WHITE);
		    drawBtnSound(g, paint);
            drawBtnMenu(g, paint);
            drawBtnPlay(g, paint);
		    if(fPressedRight) {
		        Unt.drawBitmap(g, paint, IMG.imgbtn_speed2, 0,H, Unt.LEFT | Unt.BOTTOM);
		    } else {
		        Unt.drawBitmap(g, paint, IMG.imgbtn_speed1, 0,H, Unt.LEFT | Unt.BOTTOM);
		    }
		    
		    if(isKEY_FIRE) {
		        Unt.drawBitmap(g, paint, IMG.imgbtn_jump2, IMG.imgbtn_speed1.getWidth(),H, Unt.LEFT | Unt.BOTTOM);
		    } else {
		        Unt.drawBitmap(g, paint, IMG.imgbtn_jump1, IMG.imgbtn_speed1.getWidth(),H, Unt.LEFT | Unt.BOTTOM);
		    }
		    
		    if(fPressedUp){
		        Unt.drawBitmap(g, paint, IMG.imgbtn_up2, (W - IMG.imgbtn_down1.getWidth()),H, Unt.RIGHT | Unt.BOTTOM);
		    } else {
		        Unt.drawBitmap(g, paint, IMG.imgbtn_up1, (W - IMG.imgbtn_down1.getWidth()),H, Unt.RIGHT | Unt.BOTTOM);
		    }
		    
		    if(fPressedDown){
	            Unt.drawBitmap(g, paint, IMG.imgbtn_down2, W,H, Unt.RIGHT | Unt.BOTTOM);
	        } else {
	            Unt.drawBitmap(g, paint, IMG.imgbtn_down1, W,H, Unt.RIGHT | Unt.BOTTOM);
	        }
	}
	
	/**
	 * The sound state picks the open or close icon, and isKEY_SOUND picks between its two looks;
	 * the button is drawn at the top-left, y 1.
	 */
	public void drawBtnSound(Canvas g, Paint p) {
		if (main.isSound) {
	         if(isKEY_SOUND) {
	             Unt.drawBitmap(g, p, IMG.imgbtn_sound_open1, 0, 1, Unt.LEFT | Unt.TOP);
	         }else {
	             Unt.drawBitmap(g, p, IMG.imgbtn_sound_open2, 0, 1, Unt.LEFT | Unt.TOP);
	         }
	    } else {
	        if(isKEY_SOUND) {
	            Unt.drawBitmap(g, p, IMG.imgbtn_sound_close1, 0, 1, Unt.LEFT | Unt.TOP);
	        }else {
	            Unt.drawBitmap(g, p, IMG.imgbtn_sound_close2, 0, 1, Unt.LEFT | Unt.TOP);
	        }
	    }
	}
    
    /**
     * Drawn right of the sound button, at x equal to the sound image width.
     */
    public void drawBtnMenu(Canvas g, Paint p) {
    	if(isKEY_MENU) {
            Unt.drawBitmap(g, p, IMG.imgbtn_menu1, IMG.imgbtn_sound_open1.getWidth(), 1, Unt.LEFT | Unt.TOP);
        }else {
            Unt.drawBitmap(g, p, IMG.imgbtn_menu2, IMG.imgbtn_sound_open1.getWidth(), 1, Unt.LEFT | Unt.TOP);
        }
    }
    
    /**
     * isKEY_PLAY picks the play icon over the pause icon, and isKEY_PAUSE gives the pressed look;
     * x is the sound width plus the menu width.
     */
    public void drawBtnPlay(Canvas g, Paint p) {
    	if(isKEY_PLAY) {
    		if (isKEY_PAUSE) {
    			Unt.drawBitmap(g, p, IMG.imgbtn_play1, IMG.imgbtn_sound_open1.getWidth()+IMG.imgbtn_menu1.getWidth(), 1, Unt.LEFT | Unt.TOP);
            }else {
            	Unt.drawBitmap(g, p, IMG.imgbtn_play2, IMG.imgbtn_sound_open1.getWidth()+IMG.imgbtn_menu2.getWidth(), 1, Unt.LEFT | Unt.TOP);
            }
        }else {
        	if (isKEY_PAUSE) {
                Unt.drawBitmap(g, p, IMG.imgbtn_pause1, IMG.imgbtn_sound_open1.getWidth()+IMG.imgbtn_menu1.getWidth(), 1, Unt.LEFT | Unt.TOP);
            }else {
                Unt.drawBitmap(g, p, IMG.imgbtn_pause2, IMG.imgbtn_sound_open1.getWidth()+IMG.imgbtn_menu2.getWidth(), 1, Unt.LEFT | Unt.TOP);
            }
        }
    }

	/**
	 * Nothing updates while in STATUS_BACK_MENU.
	 */
	public void Logic() {
		if (status != GameDraw.STATUS_BACK_MENU) {
		// Ends the run: stores the score in Topscore slot 5, raises the saved level if this one is
		// higher, switches the menu to the scorecard and saves the top scores, all with the menu
		// thread stopped.
		if (status == GameDraw.STATUS_GAME_OVER || status == GameDraw.STATUS_GO_SCORECARD) {
			main.menuView.ThreadStop();
			GameData.Topscore[5] = Panel.score;
			Unt.score=Panel.score;
			if(GameData.level<level){
				GameData.level=level;
			}
            main.menuView.menu.page=Const.MENU_SCREEN;
			main.menuView.menu.menu.menupage=MenuPage.SCORECARD;
			SharedPreferences settings = main
					.getSharedPreferences(main.dataname, Context.MODE_PRIVATE);
			Editor editor = settings.edit();
			GameData.saveTopScore(editor);
	        main.menuView.ThreadStart();
		} else {
			// Waits 16 ticks (levelupCount reaches 16 before the >15 test passes) and then
			// advances. Past level 3 it goes to the scorecard; otherwise onSetup rebuilds the
			// course for the new level.
			if (status == GameDraw.STATUS_LEVEL_UP) {
				 this.wAg = 0;
				 levelupCount++;
				 if(levelupCount>15){
					 level++;
					 if(GameData.level<level){
							GameData.level=level;
						}
					 if(level>3){
						 status=GameDraw.STATUS_GO_SCORECARD;
						 main.menuView.menu.page=Const.MENU_SCREEN;
						 main.menuView.menu.menu.menupage=MenuPage.SCORECARD;
					 }else{
						 onSetup(); 
					     levelupCount=0;
					 }
				 }
			} else {
				// Man.frame turns on every tick a key is held, but wAg changes only on even ticks.
				// Holding up from 0 for 10 ticks gives 5 steps, so wAg becomes 25.
				if (fPressedUp) {
					Man.frame++;
					if (procCount % 2 == 0) {
						wAg += 5;
						if (wAg > 100)
							wAg = 100;
					}
				}
				if (fPressedDown) {
					Man.frame--;
					if (procCount % 2 == 0) {
						wAg -= 5;
						if (wAg < -100)
							wAg = -100;
					}
				}

				// action is true only when the ball is flying above the current line.
				action = false;
				if (ball.status == Ball.STATUS_FLYING) {
					if (currLine == null)
						action = false;
					else {
						action = (ball.cp.y > currLine.getY(ball.cp.x));
					}

					// Auto-rotation runs only with no tilt key held and the ball more than 10
					// units past the line below it. A larger |wAg| gives a smaller turnEvery, so
					// turns come more often; wAg 60 gives turnEvery 2, one frame every other tick.
					// wAg exactly 0 leaves turnEvery at 0 and makes no turn.
					if (fPressedDown == false && fPressedUp==false) {
					  
						if (currLine != null
								&& (ball.cp.y > currLine.getY(ball.cp.x) + 10)) {
							int turnEvery = 0;
							if (wAg >= 80) {
								turnEvery = 1;
							} else if (wAg > 50) {
								turnEvery = 2;
							} else if (wAg > 20) {
								turnEvery = 3;
							} else if (wAg > 0) {
								turnEvery = 4;
							} else if (wAg < 0 && wAg >= -20) {
								turnEvery = 4;
							} else if (wAg < -20 && wAg >= -50) {
								turnEvery = 3;
							} else if (wAg < -50 && wAg > -80) {
								turnEvery = 2;
							} else if (wAg <= -80) {
								turnEvery = 1;
							}

							// A turnEvery of 0 would divide by zero, hence the check.
							if (turnEvery != 0 && procCount % turnEvery == 0) {
								if (wAg > 0)
									Man.frame++;
								else if (wAg < 0)
									Man.frame--;
							}

							if (wAg > 0)
								wAg--;
							if (wAg < 0)
								wAg++;

						}
					}

				}
				procCount++;
				lastStatus=status;
				// The last ground piece; its end x is the course length, the same value
				// getTotalLength returns.
				Line[] lineArr = groundArray.elementAt(groundArray.size() - 1);
				// The ball cannot go left of x 100; both branches pin it there and zero its
				// horizontal speed and acceleration.
				if(ball.cp.x < 100){
					if (mode == MODE_ACD) {
						ball.cp.x = 100;
						ball.v.x=0;
						ball.a.x=0;
					} else {
						ball.cp.x = 100;
						ball.v.x=0;
						ball.a.x=0;
					}
				}else if(ball.cp.x > lineArr[lineArr.length - 1].p2.x - 150){
					
					if (mode != MODE_ACD) {
							for (int i = 0; i < flag.length; i++) {
								if(flag[i]!=null){
									flag[i].fChecked=false;
								}
						  }
					    ball.cp.x = 100;
					    currLine=null;
					    lastLine=null;
					} else {
						if(panel.stars>0){
							panel.setGameStatus(panel.GAME_STATUS_LEVEL_UP);
							status=STATUS_LEVEL_UP;
						}
					}
				}

				ox = -(int) ball.cp.x + Gunt.spriteX;
				oy = 0;
				bgSpeedX = 0;
				// The vertical camera picks one of four bands by ball height, and cameraBand
				// records which one so paint offsets the background the same way.
				if (ball.cp.y > Gunt.spaceMoveH) {
					
					// Band 1 (ball above spaceMoveH) follows the ball so it stays spaceMoveH from
					// the top. In each band the background scrolls at -v.x only during
					// STATUS_PLAY.
					oy = (int) ball.cp.y - Gunt.spaceMoveH;
					switch (status) {
					case STATUS_PLAY:
						bgSpeedX = -ball.v.x;
						break;
					default:
						bgSpeedX = 0;
						break;
					}
					cameraBand=1;
					bg.Logic(bgSpeedX, oy);
				} else if (ball.cp.y < Gunt.spriteH
						&& ball.cp.y > -Gunt.spriteH) {
					
					// Band 2 keeps the ball one man image height below the top; band 3 clamps oy
					// at -spriteH; band 4 leaves oy at 0.
					oy = (int) ball.cp.y - IMG.imgman_run.getHeight();
					switch (status) {
					case STATUS_PLAY:
						bgSpeedX = -ball.v.x;
						break;
					default:
						bgSpeedX = 0;
						break;
					}
					cameraBand=2;
					bg.Logic(bgSpeedX, oy);
				}else if(ball.cp.y <= -Gunt.spriteH){
					oy=-Gunt.spriteH;
					switch (status) {
					case STATUS_PLAY:
						bgSpeedX = -ball.v.x;
						break;
					default:
						bgSpeedX = 0;
						break;
					}
					cameraBand=3;
					bg.Logic(bgSpeedX, oy);
				}else {
					
					switch (status) {
					case STATUS_PLAY:
						bgSpeedX = -ball.v.x;
						break;
					default:
						bgSpeedX = 0;
						break;
					}
					cameraBand=4;
					bg.Logic(bgSpeedX, oy);
				}
				// Uses the offsets just computed, so the man and the ground share this tick's
				// camera.
				man.Logic((int) ball.cp.x, (int) ball.cp.y,ox,oy,action,ball);

				// The search for the segment under the ball runs before the visibility skip, so
				// currLine can be off-screen. Pieces and segments outside [-ox, W-ox] are skipped,
				// and a segment is drawn only if its Logic(ox, oy) returns true.
				screengroundArray.clear();
				for (int i = 0; i < groundArray.size(); i++) {
					Line[] line = groundArray.elementAt(i);
					if (ball.cp.x >= line[0].p1.x && ball.cp.x <= line[line.length - 1].p2.x) {
						for (int j = 0; j < line.length; j++) {
							if (line[j].p1.x <= ball.cp.x && line[j].p2.x >= ball.cp.x) {
								lastLine = currLine;
								currLine = line[j];
								break;
							}
						}
					}
					 if(line[line.length - 1].p2.x<-ox||line[0].p1.x>W-ox){
						continue;
					}
					for (int j = 0; j < line.length; j++) {
						if(line[j].p2.x<-ox||line[j].p1.x>W-ox){
							continue;
						}
						if (line[j].Logic(ox,oy)) {
							screengroundArray.add(line[j]);
						}
					}
				}
				// Runs after the segment search, so the ball is tested against the line under its
				// current x.
				ball.update(currLine,lastLine);
				if(ball.status==Ball.STATUS_GROUND){
					Man.checkFrame(currLine); 
				}
				// Each snowball is collision-tested every tick whether on screen or not. While
				// status is STATUS_DEAD none are added, so paint shows none.
				drawsnowBall.clear();
				if(snowBall!=null){
					for (int j = 0; j < snowBall.length; j++) {
						if (snowBall[j] != null) {
							 
						snowBall[j].collision((int) ball.cp.x,(int) ball.cp.y);
						if(status!=GameDraw.STATUS_DEAD){
						drawsnowBall.add(snowBall[j]);
				        }	
					   }
					}	
				}
				
				drawsignalEdge.clear();
				if(signalEdge!=null){
					for (int i = 0; i < signalEdge.length; i++) {
						if(signalEdge[i]!=null){
						   // Edge signs are culled using the imgsignal_1 width, while snowball
						   // signs below use a fixed 60-wide span with inclusive bounds.
						   if(signalEdge[i].x+IMG.imgsignal_1.getWidth()<=-ox||signalEdge[i].x>=W-ox){
							   continue;
						   }  
						   drawsignalEdge.add(signalEdge[i]);
						}
					}
				}
				
				drawsignalSnowBall.clear();
				if(signalSnowBall!=null){
					for (int i = 0; i < signalSnowBall.length; i++) {
						if(signalSnowBall[i]!=null){
						   if(signalSnowBall[i].x+60>=-ox&&signalSnowBall[i].x<=W-ox){
							   drawsignalSnowBall.add(signalSnowBall[i]);
						   }  
						}
					}
				}
				
				drawflag.clear();
				if(flag!=null){
					for (int i = 0; i < flag.length; i++) {
						if(flag[i]!=null){
						   if(flag[i].x+IMG.imgfb.getWidth()<=-ox||flag[i].x>=W-ox){
							   continue;
						   }  
						   // Any visible flag the ball has passed is marked checked; it stays
						   // checked until the course wraps.
						   if(ball.cp.x > flag[i].x){
							   flag[i].fChecked = true;
						   }
						   drawflag.add(flag[i]);
						}
					}
				}
				
				// Stars are not culled. Every star is collision-tested against the man and drawn
				// each tick.
				drawstar.clear();
				if(star!=null){
					for (int j = 0; j < star.length; j++) {
						star[j].collision(man);
						drawstar.add(star[j]);						
					}
				}
				if (bonusFireworks != null) bonusFireworks.update();
				panel.Logic();
				// Cleared at the end of the tick, so one accepted fire press acts for a single
				// tick.
				GameDraw.fPressFire=false;
			}
		}
		}
	}
	/**
	 * Returns the end x of the last segment of the last piece. groundArray must hold at least one
	 * piece.
	 */
	public static int getTotalLength(){
		Line[] lineArr = groundArray.elementAt(groundArray.size() - 1);
		Line line = lineArr[lineArr.length - 1];
		return (int)line.p2.x;
	}
	
	/**
	 * The first matching region wins. The top buttons are rectangles at y 1. The bottom controls
	 * are circles of radius half the speed image width, centred half an image height above the
	 * bottom, at x of w/2 and 3w/2 from the left and from the right.
	 */
	public void KeyDown(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		if (Unt.CheckTouch(x, y, 0, 1, IMG.imgbtn_menu1.getWidth(), IMG.imgbtn_menu1.getHeight())) {
			isKEY_SOUND = true;
		} else if (Unt.CheckTouch(x, y, IMG.imgbtn_menu1.getWidth(), 1, IMG.imgbtn_sound_open1.getWidth(), IMG.imgbtn_sound_open1.getHeight())) {
			isKEY_MENU = true;
		} else if (Unt.CheckTouch(x, y, IMG.imgbtn_menu1.getWidth()+IMG.imgbtn_sound_open1.getWidth(), 1, IMG.imgbtn_play1.getWidth(), IMG.imgbtn_play1.getHeight())) {
			isKEY_PAUSE = true;
		} else if(Unt.CheckCicle(x, y, IMG.imgbtn_speed1.getWidth()/2, H - IMG.imgbtn_speed1.getHeight()/2, IMG.imgbtn_speed1.getWidth()/2)) {
			// Speed, jump, down and up pass on the right, fire, down and up key codes, as
			// onKeyPressed reads them.
			this.onKeyPressed(KEY.key_Right);
		} else if(Unt.CheckCicle(x, y, (IMG.imgbtn_speed1.getWidth() * 3)/2, H - IMG.imgbtn_speed1.getHeight()/2, IMG.imgbtn_speed1.getWidth()/2)) {
		    isKEY_FIRE= true;
			this.onKeyPressed(KEY.key_Fire);
		} else if(Unt.CheckCicle(x, y, W - IMG.imgbtn_speed1.getWidth()/2, H - IMG.imgbtn_speed1.getHeight()/2, IMG.imgbtn_speed1.getWidth()/2)) {
			this.onKeyPressed(KEY.key_Down);
		} else if(Unt.CheckCicle(x, y, W - (IMG.imgbtn_speed1.getWidth() * 3)/2, H - IMG.imgbtn_speed1.getHeight()/2, IMG.imgbtn_speed1.getWidth()/2)) {
			this.onKeyPressed(KEY.key_Up);
		}
	}

	/**
	 * Any release clears the pressed looks, then acts on the button under the finger. Sound
	 * toggles the music, and menu returns to the start-game menu page. Play/pause toggles
	 * isKEY_PLAY and stops the thread when it becomes true, restarting it when false.
	 */
	public void KeyUp(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		isKEY_SOUND = false;
		isKEY_MENU = false;
		isKEY_PAUSE = false;
		isKEY_FIRE = false;
		if (Unt.CheckTouch(x, y, 0, 1, IMG.imgbtn_menu1.getWidth(), IMG.imgbtn_menu1.getHeight())) {
			main.isSound = !main.isSound;
			if (main.isSound) main.menuView.menu.mMediaPlayer.start();  
            else main.menuView.menu.mMediaPlayer.pause();
		} else if (Unt.CheckTouch(x, y, IMG.imgbtn_menu1.getWidth(), 1, IMG.imgbtn_sound_open1.getWidth(), IMG.imgbtn_sound_open1.getHeight())) {
			main.menuView.menu.page = Const.MENU_SCREEN;
			main.menuView.menu.menu.menupage=MenuPage.STARTGAME;
			main.menuView.ThreadStop();
	        main.menuView.ThreadStart();
		} else if (Unt.CheckTouch(x, y, IMG.imgbtn_menu1.getWidth()+IMG.imgbtn_sound_open1.getWidth(), 1, IMG.imgbtn_play1.getWidth(), IMG.imgbtn_play1.getHeight())) {
			isKEY_PLAY = !isKEY_PLAY;
			if (isKEY_PLAY) main.menuView.ThreadStop();
			else main.menuView.ThreadStart();
        } else if(Unt.CheckCicle(x, y, IMG.imgbtn_speed1.getWidth()/2, H - IMG.imgbtn_speed1.getHeight()/2, IMG.imgbtn_speed1.getWidth()/2)) {
			this.onKeyReleased(KEY.key_Right);
		} else if(Unt.CheckCicle(x, y, (IMG.imgbtn_speed1.getWidth() * 3)/2, H - IMG.imgbtn_speed1.getHeight()/2, IMG.imgbtn_speed1.getWidth()/2)) {
			this.onKeyReleased(KEY.key_Fire);
		} else if(Unt.CheckCicle(x, y, W - IMG.imgbtn_speed1.getWidth()/2, H - IMG.imgbtn_speed1.getHeight()/2, IMG.imgbtn_speed1.getWidth()/2)) {
			this.onKeyReleased(KEY.key_Down);
		} else if(Unt.CheckCicle(x, y, W - (IMG.imgbtn_speed1.getWidth() * 3)/2, H - IMG.imgbtn_speed1.getHeight()/2, IMG.imgbtn_speed1.getWidth()/2)) {
			this.onKeyReleased(KEY.key_Up);
		}
	}
	
	/**
	 * Stops the menu thread while rebuilding and restarts it at the end. MODE_CON always restarts
	 * at level 0.
	 */
	public void onSetup(){
		 main.menuView.ThreadStop();
		if(mode==MODE_CON){
		    level = 0;
        }
        status=STATUS_PLAY;
        int signalCount=0;
		this.wAg = 0;
		GameDraw.panel = new Panel();
		int snowBallCount=0;
		if (groundArray != null){
			groundArray.clear();
			groundArray = null;
		}
		groundArray = new Vector<Line[]>();
		// Local pen position for laying out terrain, starting at (10, 100), or (10, 160) when
		// Main.h is over 320; it hides the camera fields.
		float ox = 10;
		float oy = 100;
		if(Main.h>320){
			oy=160;
		}
		setMap();
		// MODE_ACD builds stars from starsData and resets the score only on level 0, so the score
		// carries across levels. MODE_CON allocates fixed arrays of 15 snowballs, 15 snowball
		// signs and 30 edge signs, and always resets the score.
		if(mode!=MODE_CON){
			flag =null;
			snowBall = null;
			signalSnowBall=null;
    	    signalEdge =null;
    	    star=new StarBonus[starsData.length];
    	    for(int i=0;i<star.length;i++){
    	    	star[i]=new StarBonus(starsData[i][0],starsData[i][1]);
    	     }
    	    panel.starsTotal=star.length;
    	    bonusFireworks=new BonusFireworks();
    	    if(level==0){
    	        Panel.score=0;
    	    }
        }else{
        	// One slot per flagInterval terrain segments, so with flagInterval 4 and 10 segments
        	// there are 10/4+1 = 3 slots, filled at i = 0, 4 and 8 by index i/flagInterval.
        	flag =new Flag[terrData.length/flagInterval+1];
    	    snowBall  = new SnowBall[15];
			signalSnowBall=new SignalSnowBall[15];
    	    signalEdge =new SignalEdge[30];
    	    star=null;
    	   bonusFireworks=null;
    	   Panel.score=0;
        }
       Line[] lastLineArr=null;
		for (int i = 0; i < terrData.length; i++) {	
			Line[] line = Ground.getGround((byte) terrData[i][0], ox, oy,
					terrData[i][1], terrData[i][2]);
			groundArray.addElement(line);
			// Chains pieces: the next piece starts at this piece's end x.
			ox=line[line.length-1].p2.x;
			if(line.length>1){
			// With more than one segment, the point used is p1 of segment (length+1)/2; 4 segments
			// give index 2. A single segment uses its midpoint.
			halfLinePoint=line[(line.length+1)/2].p1;
			}else if(line.length==1){
				halfLinePoint=new Point((line[0].p2.x+line[0].p1.x)/2,(line[0].p2.y+line[0].p1.y)/2);
			}else{
				halfLinePoint=null;
			}
			if(mode==MODE_CON){
			if(snowBall!=null){ 
				// Types 14 and 15 on rows whose index is a multiple of 6 get a snowball at p1 of
				// segment 10 and a warning sign at segment 2's x with the same y. Such pieces need
				// at least 11 segments.
				if(terrData[i][0]==15&&i%6==0){
					int snowBallLine=10;
		            snowBall[snowBallCount]=new SnowBall((int)line[snowBallLine].p1.x,(int)line[snowBallLine].p1.y);
		            signalSnowBall[snowBallCount]=new SignalSnowBall((int)line[2].p1.x,(int)line[snowBallLine].p1.y);
		            snowBallCount++;
				}else if(terrData[i][0]==14&&i%6==0){
					int snowBallLine=10;
		            snowBall[snowBallCount]=new SnowBall((int)line[snowBallLine].p1.x,(int)line[snowBallLine].p1.y);
		            signalSnowBall[snowBallCount]=new SignalSnowBall((int)line[2].p1.x,(int)line[snowBallLine].p1.y);
		            snowBallCount++;
				}
			 }
			}
			// Type 18 adds an edge sign at the start of the previous piece and leaves oy
			// unchanged, so the next piece resumes at the height this one started from.
			if(terrData[i][0]==18){
				if(mode==MODE_CON){
	              if(signalEdge!=null){
            	     int num=signalCount;
            	     signalEdge[num]=new SignalEdge();
            	     if(lastLineArr!=null){
            	        signalEdge[num].x=(int)lastLineArr[0].p1.x;
            	        signalEdge[num].y=(int)lastLineArr[0].p1.y;
            	     }
            	     signalCount++;
               }
			 }
				
			}else{
			    oy = line[line.length - 1].p2.y;
			}	
			 if(mode==MODE_CON){
	               if(flag!=null&&i%flagInterval==0){
	            	 // Flags are placed only where the midpoint y is above -199. Skipped slots
	            	 // stay null, which the Logic loops allow.
	            	 if(halfLinePoint.y>-199){
	            	 flag[i/flagInterval]=new Flag();
	            	 flag[i/flagInterval].x=(int)halfLinePoint.x;
	            	 flag[i/flagInterval].y=(int)halfLinePoint.y;
	            	 }
				   }
	            }
			lastLineArr=line;
           
		}
		// The ball spawns flying at (spriteX, spaceMoveH).
		ball = new Ball(Gunt.spriteX,Gunt.spaceMoveH,Ball.STATUS_FLYING);
		bg = new BackGround();
		man.setUp();
		fPressedLeft = false;
		fPressedRight = false;
		fPressedUp=false;
		fPressedDown=false;
		fPressFire=false;
		lastPressUpTime = 0;
		halfLinePoint=null;
		if (main.isSound) main.menuView.menu.mMediaPlayer2.start();
		    main.menuView.ThreadStart();
	}
	
  static int lastPress = 0;
  static int lastlastPress = -1;
  /**
   * Time of the last accepted fire press, used for the one-second gap.
   */
  public static long lastPressUpTime = 0;
	 
  /**
   * Fire is accepted only during play and only when more than 1000 ms have passed since the last
   * accepted press. A press at 0 ms is accepted, one at 800 ms is ignored, and one at 1200 ms is
   * accepted. Up and down also record lastPress as 1 or 2.
   */
  public void onKeyPressed(int keyCode){
		switch (keyCode) {
		case KEY.key_Right:
			fPressedRight=true;
			break;
			
		case KEY.key_Left:
			fPressedLeft = true;
			break;
			
		case KEY.key_Fire:
		   if (status == GameDraw.STATUS_PLAY && System.currentTimeMillis() - lastPressUpTime > 1000){
			     fPressFire = true;
	             lastPressUpTime = System.currentTimeMillis();
		    }
			break;
		case KEY.key_Up:
			fPressedUp=true;
			lastPress = 1;
			break;
		case KEY.key_Down:
			fPressedDown=true;
			lastPress = 2;
			break;
			
        // Enters the back menu once and saves the current status; Logic then skips all updates.
        case KEY.key_SLeft:
        	 if (status != GameDraw.STATUS_BACK_MENU) {
 		        beforeBackMenuStatus = status;
 		        status = GameDraw.STATUS_BACK_MENU;
 		        
 	        }
			break;
			
		}
	}
	
	/**
	 * Fire and SLeft have no release action; the fire flag is cleared by Logic instead.
	 */
	public void onKeyReleased(int keyCode){
		switch (keyCode) {
		case KEY.key_Right:
			fPressedRight=false;
			break;
		case KEY.key_Up:
			fPressedUp=false;
			break;
		case KEY.key_Down:
			fPressedDown=false;
			break;
		case KEY.key_Left:
			fPressedLeft=false;
			break;
		}
	}

}
