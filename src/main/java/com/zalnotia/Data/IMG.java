/*
 * Global holder for the game's bitmaps as static fields, each null until other code assigns it, so
 * any draw that runs before loading finds null images.
 */
package com.zalnotia.Data;

import android.graphics.Bitmap;

public class IMG {
	/**
	 * imgnos gets ten empty slots and imgmask four here, while imgmountainA has no array at all
	 * until one is assigned.
	 */
	public static Bitmap  imgman_start,imgman_run,imgman_down,imgman_jumpup,imgman_jumpdown,imgman_collide
    ,imgfr,imgfb,imgtxt_goodlanding,imgtxt_frontside360,imgtxt_backside360
    ,imgstun1,imgstun2,imgstun3,imgman_fall0,imgman_fall1,imgman_fall2,imgman_fall3,imgman_fall4,imgman_fall5,imgman_fall6
    ,imgsnow1,imgsnow2,imgsnow3,imgsnow4,imgsnow5,imgsnow6
    ,imgbgground2,imgmountain,imgmtrs
    ,imghouse1,imghouse2,imgtree1,imgtree2,imgtree3
    ,imgsignal_1,imgsignal_2
    ,imgbgbar,imgbar
    ,imgbtn_pause1,imgbtn_pause2,imgbtn_play1,imgbtn_play2,imgbtn_menu1,imgbtn_menu2,imgbtn_up1,imgbtn_up2,imgbtn_down1,imgbtn_down2,imgbtn_jump1,imgbtn_jump2,imgbtn_speed1,imgbtn_speed2
    ,imgbtn_sound_open1,imgbtn_sound_open2,imgbtn_sound_close1,imgbtn_sound_close2
    ,imgarrow
    	//拖动关卡
    ,imgselect_btn1,imgselect_btn2
    ,imgmbtn1,imgmbtn2
    ,imgmenubg
    ,imgsnowball1,imgsnowball2,imgsnowball3,imgsnowball4,imgsnowball5,imgsnowball6,imgsnowball7,imgsnowball8
   ,imgmountainA[]
   ,imgnos[]=new Bitmap[10],imgmask[]=new Bitmap[4]
   ,imgnossprit,imgnosx
   ,imggoldenstar,imglevelup,imgpanel,imgalrow,imgstart,imgarcademode,imgcontinuousmode;
	public static Bitmap imglife,imglock,imggameover;
}
