/*
 * Runs the rider's animation, flip scoring and death-and-respawn sequence. frame is a shared
 * static index 0 to 23 into 24 rotation frames 15 degrees apart. Each Logic call either plays the
 * death sequence or records the frame for flip detection, picks the run or jump sprite from input,
 * and positions it two pixels along the body's angle. checkFrame nudges frame toward the pose for
 * the slope under the ball, and getBounceK scores how close frame is to that pose. paint draws
 * whatever Logic last prepared.
 */
package com.zalnotia.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.zalnotia.Const;
import com.zalnotia.Data.IMG;
import com.zalnotia.Data.MathEx;
import com.zalnotia.gamepackage.Sprite;
import com.zalnotia.gamepackage.Unt;

public class Man implements Const {
	public static int sprX;
	public static int sprY;
	Sprite sprMan;
	Sprite sprRun = new Sprite(IMG.imgman_run, 24);
	Sprite sprJumpUp = new Sprite(IMG.imgman_jumpup, 24);
	Sprite sprJumpDown = new Sprite(IMG.imgman_jumpdown, 24);

	/**
	 * 0 plays the fall frames; any other value plays the snowball frames. LogicDead sets it back
	 * to 0 on respawn.
	 */
	static byte manDeathType;

	public static int frame;
	static int lastFrame;

	/**
	 * Each index is its angle divided by 15, so frame n shows n × 15 degrees.
	 */
	public final static byte FRAME_ANGLE_0 = 0; // 精灵帧-角度-00
	public final static byte FRAME_ANGLE_15 = 1; // 精灵帧-角度-15
	public final static byte FRAME_ANGLE_30 = 2; // 精灵帧-角度-30
	public final static byte FRAME_ANGLE_45 = 3; // 精灵帧-角度-45
	public final static byte FRAME_ANGLE_60 = 4; // 精灵帧-角度-60
	public final static byte FRAME_ANGLE_75 = 5; // 精灵帧-角度-75
	public final static byte FRAME_ANGLE_90 = 6; // 精灵帧-角度-90
	public final static byte FRAME_ANGLE_105 = 7; // 精灵帧-角度-105
	public final static byte FRAME_ANGLE_120 = 8; // 精灵帧-角度-120
	public final static byte FRAME_ANGLE_135 = 9; // 精灵帧-角度-135
	public final static byte FRAME_ANGLE_150 = 10; // 精灵帧-角度-150
	public final static byte FRAME_ANGLE_165 = 11; // 精灵帧-角度-165
	public final static byte FRAME_ANGLE_180 = 12; // 精灵帧-角度-180
	public final static byte FRAME_ANGLE_195 = 13; // 精灵帧-角度-195
	public final static byte FRAME_ANGLE_210 = 14; // 精灵帧-角度-210
	public final static byte FRAME_ANGLE_225 = 15; // 精灵帧-角度-225
	public final static byte FRAME_ANGLE_240 = 16; // 精灵帧-角度-240
	public final static byte FRAME_ANGLE_255 = 17; // 精灵帧-角度-255
	public final static byte FRAME_ANGLE_270 = 18; // 精灵帧-角度-270
	public final static byte FRAME_ANGLE_285 = 19; // 精灵帧-角度-285
	public final static byte FRAME_ANGLE_300 = 20; // 精灵帧-角度-300
	public final static byte FRAME_ANGLE_315 = 21; // 精灵帧-角度-315
	public final static byte FRAME_ANGLE_330 = 22; // 精灵帧-角度-330
	public final static byte FRAME_ANGLE_345 = 23; // 精灵帧-角度-345

	int fallFrame = 0;

	int fallCount = 0;

	long fallTime;

	Bitmap imgLanding;// 着地时图片

	static boolean fLanding; // 是否着陆

	public static int lastSprImage = 0;

	static int smokeFrame;
	static long smokeCount;

	int shownFallFrame;

	int nBack360;
	int nFront360;

	public void setFrame(Sprite sprMan) {
		// Adding 24 before the modulo wraps −1 to 23 and 24 to 0.
		frame += 24;
		frame %= 24;
		sprMan.setFrame(frame);
	}

	private static int getKFrame(int n, int kFrame) {
		// For example, FRAME_ANGLE_15 with kFrame 23 gives 24, which wraps to 0.
		int fTmp = n + kFrame;
		fTmp = (fTmp + 24) % 24;
		return fTmp;
	}

	private static float getKFromFrame(int frame, int kFrame) {
		// 规整
		frame = (frame + 24) % 24;

		// Returns 1.0 when frame equals kFrame, 0.75 one step away on either side, 0.5 two steps,
		// 0.25 three steps and 0 beyond. With kFrame 2 and frame 4 the match is FRAME_ANGLE_30, so
		// the result is 0.5.
		int fTmp = getKFrame(FRAME_ANGLE_0, kFrame);
		if (frame == fTmp)
			return 1.0f;
		fTmp = getKFrame(FRAME_ANGLE_15, kFrame);
		if (frame == fTmp)
			return 0.75f;
		fTmp = getKFrame(FRAME_ANGLE_345, kFrame);
		if (frame == fTmp)
			return 0.75f;
		fTmp = getKFrame(FRAME_ANGLE_30, kFrame);
		if (frame == fTmp)
			return 0.5f;
		fTmp = getKFrame(FRAME_ANGLE_330, kFrame);
		if (frame == fTmp)
			return 0.5f;
		fTmp = getKFrame(FRAME_ANGLE_45, kFrame);
		if (frame == fTmp)
			return 0.25f;
		fTmp = getKFrame(FRAME_ANGLE_315, kFrame);
		if (frame == fTmp)
			return 0.25f;
		return 0.0f;
	}

	/*
	 * 功能：获取动度比例
	 */
	public static float getBounceK(Line line) {
		// Normalizing here also rewrites the shared frame as a side effect.
		frame += 24;
		frame %= 24;

		if (Math.abs(line.k) <= 0.15) {
			return getKFromFrame(frame, FRAME_ANGLE_0);
		}
		if (line.k > 0) {
			if (line.k > 0.15 && line.k <= 0.31) {
				return getKFromFrame(frame, FRAME_ANGLE_15);
			} else if (line.k > 0.31 && line.k <= 0.61) {
				return getKFromFrame(frame, FRAME_ANGLE_30);
			} else if (line.k > 0.61 && line.k <= 1.1) {
				return getKFromFrame(frame, FRAME_ANGLE_45);
			} else if (line.k > 1.1 && line.k <= 2.1) {
				return getKFromFrame(frame, FRAME_ANGLE_60);
			} else if (line.k > 2.1 && line.k < 4.1) {
				return getKFromFrame(frame, FRAME_ANGLE_75);
			} else {
				return 0f;
			}
		} else if (line.k < 0) {
			// Inside the k < 0 branch, each later test only passes once the earlier band has
			// failed. So the bands are −0.61 ≤ k < −0.31, −1.1 ≤ k < −0.61, and so on, mirroring
			// the positive side.
			if (line.k < -0.15 && line.k >= -0.31) {
				return getKFromFrame(frame, FRAME_ANGLE_345);
			} else if (line.k < 0.31 && line.k >= -0.61) {
				return getKFromFrame(frame, FRAME_ANGLE_330);
			} else if (line.k < 0.61 && line.k >= -1.1) {
				return getKFromFrame(frame, FRAME_ANGLE_315);
			} else if (line.k < 1.1 && line.k >= -2.1) {
				return getKFromFrame(frame, FRAME_ANGLE_300);
			} else if (line.k < 2.1 && line.k > -4.1) {
				return getKFromFrame(frame, FRAME_ANGLE_285);
			} else {
				return 0f;
			}
		} else {
			return 0f;
		}
	}

	/*
	 * 功能：判断当前帧并且更新
	 */
	private static void checkFrameUpdate(int currframe, int originFrame) {
		// currframe is a copy, so only the shared frame moves, by one step per call.
		if (currframe == originFrame) {
			// 已经到了最终姿势
			return;
		}
		// Offsets count forward from originFrame, so a frame below it wraps past 23.
		if (currframe < originFrame) {
			currframe += 24;
		}
		// 1. 角度偏差过大，摔倒
		if (currframe >= originFrame + 5 && currframe <= originFrame + 19) {
			GameDraw.status = GameDraw.STATUS_DEAD;
			return;
		}
		// 2. 补倾斜
		if (currframe > originFrame && currframe < originFrame + 18) {
			frame--;
			return;
		}
		if (currframe > originFrame + 18) {
			frame++;
			return;
		}
		// 3. 补前倾
		if (currframe < originFrame && originFrame < 6) {
			frame++;
		} else if (currframe < originFrame && currframe > 18) {
			frame++;
		} else if (currframe < originFrame + 18) {
			frame--;
		}
	}

	/*
	 * 功能：检测连续翻转360并加分
	 */
	public void check360() {
		// 后翻360
		if ((frame + 24) % 24 == (lastFrame + 24 + 1) % 24) {
			nBack360++;
			if (nBack360 >= 20) {
				GameDraw.panel.setTipType(Panel.TIPS_BACK_360);
				GameDraw.panel.addScore(10);
				nBack360 = 0;
			}
		} else {
			nBack360 = 0;
		}

		// 前翻360
		if ((frame + 24) % 24 == (lastFrame + 24 - 1) % 24) {
			nFront360++;
			if (nFront360 >= 20) {
				GameDraw.panel.setTipType(Panel.TIPS_FRONT_360);
				GameDraw.panel.addScore(10);
				nFront360 = 0;
			}
		} else {
			nFront360 = 0;
		}
	}

	/*
	 * 功能：按线段斜率校正帧
	 */
	public static void checkFrame(Line line) {
		// 规整到合理帧
		frame += 24;
		frame %= 24;

		if (line == null) {
			return;
		}
		// Slopes with |k| of 4.1 or more match no band, so frame keeps its value.
		if (Math.abs(line.k) <= 0.15) {
			checkFrameUpdate(frame, FRAME_ANGLE_0);
		} else if (line.k > 0) {
			if (line.k > 0.15 && line.k <= 0.31) {
				checkFrameUpdate(frame, FRAME_ANGLE_15);
			} else if (line.k > 0.31 && line.k <= 0.61) {
				checkFrameUpdate(frame, FRAME_ANGLE_30);
			} else if (line.k > 0.61 && line.k <= 1.1) {
				checkFrameUpdate(frame, FRAME_ANGLE_45);
			} else if (line.k > 1.1 && line.k <= 2.1) {
				checkFrameUpdate(frame, FRAME_ANGLE_60);
			} else if (line.k > 2.1 && line.k < 4.1) {
				checkFrameUpdate(frame, FRAME_ANGLE_75);
			}
		} else if (line.k < 0) {
			if (line.k < -0.15 && line.k >= -0.31) {
				checkFrameUpdate(frame, FRAME_ANGLE_345);
			} else if (line.k < 0.31 && line.k >= -0.61) {
				checkFrameUpdate(frame, FRAME_ANGLE_330);
			} else if (line.k < 0.61 && line.k >= -1.1) {
				checkFrameUpdate(frame, FRAME_ANGLE_315);
			} else if (line.k < 1.1 && line.k >= -2.1) {
				checkFrameUpdate(frame, FRAME_ANGLE_300);
			} else if (line.k < 2.1 && line.k > -4.1) {
				checkFrameUpdate(frame, FRAME_ANGLE_285);
			}
		}
	}

	public void LogicDead(int x, int y, Ball ball) {
		// fallFrame is still 0 only on the first call after death, so fallTime marks when the
		// sequence started.
		if (fallFrame == 0) {
			fallTime = System.currentTimeMillis();
		}

		if (manDeathType == 0) {
			// The frame is recorded before it advances, so paintDead lags one call behind.
			shownFallFrame = fallFrame;
			if (fallCount++ % 2 == 0) {
				fallFrame++;
			}

			// fallFrame reaches 3 on the fifth call while fallCount is odd, and it is still 3 on
			// the sixth call when fallCount is 6. So reduceLife runs once per death.
			if (fallFrame == 3 && fallCount % 2 == 0) {
				GameDraw.panel.reduceLife();
			}

			if (fallFrame > 6) {
				fallFrame = 6;
			}
		} else {
			// 雪球掉落
			if (fallCount++ % 2 == 0) {
				if (fallCount < 30) {
					fallFrame++;
				}
			}

			if (fallFrame == 3 && fallCount % 2 == 0) {
				GameDraw.panel.reduceLife();
			}

			// The snowball loops through frames 4 to 7: 8 % 6 + 2 = 4. It stops advancing once
			// fallCount reaches 30.
			if (fallFrame > 7) {
				fallFrame = (fallFrame % 6 + 2);
			}
		}

		if ((System.currentTimeMillis() - fallTime) >= 4000) {
			manDeathType = 0;

			// 初始化小人坐标和角度
			if (GameDraw.flag != null) {
				for (int i = 0; i < GameDraw.flag.length; i++) {
					if (GameDraw.flag[i] == null) {
						continue;
					}

					// Respawn goes to the nearest existing flag before the first unpassed one,
					// searching backwards and wrapping. With five flags and index 3 unpassed,
					// index 2 is tried first. If every flag is passed, x stays where it is.
					if (!GameDraw.flag[i].fChecked) {
						// 执行死亡复活定位操作
						// 小人未穿过任何旗子
						if (i < 1) {
							i = 1;
						}

						for (int j = 1; j < GameDraw.flag.length; j++) {
							if (GameDraw.flag[(i - j + GameDraw.flag.length) % GameDraw.flag.length] != null) {
								ball.cp.x = GameDraw.flag[(i - j + GameDraw.flag.length) % GameDraw.flag.length].x;
								break;
							}
						}

						if (GameDraw.currLine.p2.y < -100) {
							ball.cp.x -= 200;
						}
						// 通过第一面和第二面，向前挪30
						if (i - 1 == 0) {
							ball.cp.x += 30;
						}
						GameDraw.currLine.vnormal.x = 0;
						GameDraw.currLine.vnormal.y = 0;
						break;
					}
				}

			} else {
				ball.cp.x = 150;
			}
			ball.cp.y = 250;
			ball.a.y = -0.5f;
			ball.v.y = 0;

			frame = 0;

			// Life reaching 0 here ends the game; otherwise play resumes.
			if (Panel.life == 0) {
				// 游戏结束
				GameDraw.status = GameDraw.STATUS_GAME_OVER;
			} else {
				GameDraw.status = GameDraw.STATUS_PLAY;
			}
			fallFrame = 0;
			GameDraw.wAg = 0;
			fallCount = 0;
		} else {
			// y方向加速度不动，x方向进行减速
			ball.v.x *= 0.8f;
			if (Math.abs(ball.v.x) < 1) {
				ball.v.x = 0;
			}
			ball.a.x = 0;
		}
	}

	public Man() {
		setUp();
	}

	public void creatBit() {
	}

	public void paintDead(Canvas g, Paint p, int x, int y, Ball ball) {
		if (manDeathType == 0) {
			switch (shownFallFrame) {
			case 0:
				Unt.drawBitmap(g, p, IMG.imgman_fall0, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 1:
				Unt.drawBitmap(g, p, IMG.imgman_fall1, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 2:
				Unt.drawBitmap(g, p, IMG.imgman_fall2, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 3:
				Unt.drawBitmap(g, p, IMG.imgman_fall3, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 4:
				Unt.drawBitmap(g, p, IMG.imgman_fall4, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 5:
				Unt.drawBitmap(g, p, IMG.imgman_fall5, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 6:
				Unt.drawBitmap(g, p, IMG.imgman_fall6, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			}
			if (fallFrame == 6) {
				// 晕眩
				int nP = fallCount / 2 % 3 + 1;
				switch (nP) {
				case 1:
					Unt.drawBitmap(g, p, IMG.imgstun1, x + 20, H - y - IMG.imgman_fall6.getHeight() / 2, Unt.HCENTER | Unt.VCENTER);
					break;
				case 2:
					Unt.drawBitmap(g, p, IMG.imgstun2, x + 20, H - y - IMG.imgman_fall6.getHeight() / 2, Unt.HCENTER | Unt.VCENTER);
					break;
				case 3:
					Unt.drawBitmap(g, p, IMG.imgstun3, x + 20, H - y - IMG.imgman_fall6.getHeight() / 2, Unt.HCENTER | Unt.VCENTER);
					break;
				}
			}
		} else {
			// 雪球死亡

			switch (fallFrame) {
			case 0:

				Unt.drawBitmap(g, p, IMG.imgsnowball2, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 1:
				Unt.drawBitmap(g, p, IMG.imgsnowball2, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 2:
				Unt.drawBitmap(g, p, IMG.imgsnowball3, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 3:
				Unt.drawBitmap(g, p, IMG.imgsnowball4, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 4:
				Unt.drawBitmap(g, p, IMG.imgsnowball5, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 5:
				Unt.drawBitmap(g, p, IMG.imgsnowball6, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 6:
				Unt.drawBitmap(g, p, IMG.imgsnowball7, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);
				break;
			case 7:
				Unt.drawBitmap(g, p, IMG.imgsnowball8, x, H - y + 5, Unt.HCENTER | Unt.BOTTOM);

				break;
			}
		}
	}

	public void paintLandingForInst(Canvas g, Paint p, int x, int y) {
		Unt.drawBitmap(g, p, IMG.imgman_down, x, H - y, Unt.HCENTER | Unt.BOTTOM);
	}

	public void paint(Canvas g, Paint p, int x, int y, int ox, int oy, boolean canAction, Ball ball) {
		if (GameDraw.status == GameDraw.STATUS_DEAD || GameDraw.status == GameDraw.STATUS_DEAD_FALL) {
			paintDead(g, p, x + ox, y + oy, ball);
		} else {
			paintSmoke(g, p, ball, ox, oy);
			// 着陆
			if ((fLanding) || (GameDraw.fPressedDown && ball.status == Ball.STATUS_GROUND) || (GameDraw.fPressFire && ball.status == Ball.STATUS_GROUND)) {
				Unt.drawBitmap(g, p, IMG.imgman_down, (int) ball.cp.x + ox, H - (int) ball.cp.y + oy, Unt.HCENTER | Unt.BOTTOM);

			} else {
				sprMan.paint(g, p);
			}
		}
	}

	public void paint(Canvas g, Paint p, int x, int y) {
		// Positions the sprite directly, without the angle offset or flipping that Logic applies.
		sprMan.setPosition(x, y);
		sprMan.setFrame(frame);
		sprMan.paint(g, p);
	}

	public void Logic(int x, int y, int ox, int oy, boolean canAction, Ball ball) {
		// 碰撞到障碍
		if (GameDraw.status == GameDraw.STATUS_DEAD || GameDraw.status == GameDraw.STATUS_DEAD_FALL) {
			LogicDead(x + ox, y + oy, ball);
		} else {
			// check360 must run before lastFrame is overwritten, or every step would compare frame
			// with itself.
			check360();
			lastFrame = frame;
			setFrame(sprMan);

			x += sprMan.getBitmapWidth() / 2; // 加上半径
			y = H - y; // y倒转

			// Converts the frame to radians measured from 180 degrees. Frame 12 gives angle 0, so
			// x is unchanged and y grows by 2. Each compound += casts the double sum back to int.
			float angle = (frame * 15.0f - 180.0f) * MathEx.PI / 180.0f;
			double ret1 = 2.0 * Math.sin(angle);
			double ret2 = 2.0 * Math.cos(angle);
			x += ret1;
			y += ret2;

			// While actions are allowed, up or down picks a jump sprite and holding neither keeps
			// the current one; otherwise the run sprite is used. lastSprImage makes setPoint run
			// only when the sprite actually changes.
			if (canAction) {
				if (GameDraw.fPressedUp) {
					if (lastSprImage != 1) {
						sprMan = null;
						sprMan = sprJumpUp;
						sprMan.setPoint(IMG.imgman_jumpup.getWidth() / 2, IMG.imgman_jumpup.getHeight() / 2);
					}
					lastSprImage = 1;
				} else if (GameDraw.fPressedDown) {
					if (lastSprImage != 2) {
						sprMan = null;
						sprMan = sprJumpDown;
						sprMan.setPoint(IMG.imgman_jumpdown.getWidth() / 2, IMG.imgman_jumpdown.getHeight() / 2);
					}
					lastSprImage = 2;
				}
			} else {
				if (lastSprImage != 0) {
					sprMan = null;
					sprMan = sprRun;
					sprMan.setPoint(IMG.imgman_run.getWidth() / 2, IMG.imgman_run.getHeight() / 2);
				}
				lastSprImage = 0;
			}

			// Kept before adding the view offsets ox and oy.
			sprX = x;
			sprY = y;

			sprMan.setPosition(x + ox, y + oy);

			if (ball.status == Ball.STATUS_GROUND) {
				// 烟雾释放
				if (ball.v.x > 5) {
					smokeCount++;
					// Smoke advances every second call through 6 frames and only while the ball is
					// on the ground and moving faster than 5.
					smokeFrame = (int) ((smokeCount / 2) % 6);

				}
			} else {
				smokeFrame = 0;
			}

			// Applied again because a newly swapped sprite has not received the current frame yet.
			setFrame(sprMan);
		}
	}

	public void paintSmoke(Canvas g, Paint p, Ball ball, int ox, int oy) {
		if (ball == null) {
			return;
		}
		if (ball.status == Ball.STATUS_GROUND) {
			// 烟雾释放
			if (ball.v.x > 5) {
				// smokeFrame runs from 0 to 5, so images 1 to 6 are drawn 20 pixels left of the
				// ball.
				int smokeFrameAdd = smokeFrame + 1;
				switch (smokeFrameAdd) {
				case 0:
					break;
				case 1:
					Unt.drawBitmap(g, p, IMG.imgsnow1, (int) ball.cp.x - 20 + ox, H - (int) ball.cp.y + 8 + oy,
							Unt.RIGHT | Unt.BOTTOM);
					break;
				case 2:
					Unt.drawBitmap(g, p, IMG.imgsnow2, (int) ball.cp.x - 20 + ox, H - (int) ball.cp.y + 8 + oy,
							Unt.RIGHT | Unt.BOTTOM);
					break;
				case 3:
					Unt.drawBitmap(g, p, IMG.imgsnow3, (int) ball.cp.x - 20 + ox, H - (int) ball.cp.y + 8 + oy,
							Unt.RIGHT | Unt.BOTTOM);
					break;
				case 4:
					Unt.drawBitmap(g, p, IMG.imgsnow4, (int) ball.cp.x - 20 + ox, H - (int) ball.cp.y + 8 + oy,
							Unt.RIGHT | Unt.BOTTOM);
					break;
				case 5:
					Unt.drawBitmap(g, p, IMG.imgsnow5, (int) ball.cp.x - 20 + ox, H - (int) ball.cp.y + 8 + oy,
							Unt.RIGHT | Unt.BOTTOM);
					break;
				case 6:
					Unt.drawBitmap(g, p, IMG.imgsnow6, (int) ball.cp.x - 20 + ox, H - (int) ball.cp.y + 8 + oy,
							Unt.RIGHT | Unt.BOTTOM);
					break;
				}
			}
		} else {
			// Painting also clears the smoke frame while the ball is off the ground.
			smokeFrame = 0;
		}
	}

	public void setUp() {
		sprMan = sprRun;
		sprMan.setPoint(IMG.imgman_run.getWidth() / 2, IMG.imgman_run.getHeight() / 2);
		// lastSprImage 0 matches sprRun, so the next Logic call skips a redundant setPoint.
		lastSprImage = 0;
		fallFrame = 0;
		fallCount = 0;
		fallTime = 0;
		// frame and GameDraw.wAg are shared statics, so this resets them for all code that reads
		// them.
		frame = 0;

		GameDraw.wAg = 0;

	}
}
