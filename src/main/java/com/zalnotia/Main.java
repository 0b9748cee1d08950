/*
 * Runs the setup and shutdown of a game screen on Android. onCreate stores the display size in the
 * static w and h, decodes every drawable into static IMG fields and opens the saved data through
 * GameData. It then creates the surface view only for four supported widths and sets layout and
 * speed values in Gunt for that width. getScreenData reads bitmap sizes, so it needs AddBitmap to
 * have run first. The Back key opens an exit prompt that pauses the music and the view's thread;
 * Yes clears the static bitmaps and ends the process, and a managed dialog collects a name and
 * email for score submission.
 */
package com.zalnotia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.zalnotia.Data.GameData;
import com.zalnotia.Data.Gunt;
import com.zalnotia.Data.IMG;
import com.zalnotia.gamepackage.Unt;

/**
 * Also acts as a touch listener that passes each event to menuView, but only for a view that has
 * been registered with it.
 */
public class Main extends Activity implements View.OnTouchListener {
	/** Called when the activity is first created. */

	public static int w;
	/**
	 * Screen height in pixels, read once in onCreate; getScreenData uses it for spaceMoveH.
	 */
	public static int h;
	/**
	 * Gates the music pause in exitdialog and the matching restart in its cancel listener, so
	 * pause and start stay paired; nothing in this class sets it to false.
	 */
	public boolean isSound = true;
	/**
	 * Stays null when the width is not one of the four supported values, so every use in this
	 * class checks it first.
	 */
	public MySurfaceView menuView;
	public Resources resources;
	Context context;
	/**
	 * The asset manager, set in onCreate and kept static so code without this activity can reach
	 * it.
	 */
	public static AssetManager manager;
	/**
	 * Id passed to showDialog; onCreateDialog builds the submit dialog for it and returns null for
	 * any other id.
	 */
	public final static int DIALOG_SUBMIT = 3;

	/**
	 * Name of the shared preferences file. onCreate, SaveData and the submit dialog all open the
	 * file by this name, and it is also copied into Unt.Gamename.
	 */
	public String dataname="BigWhiteBoarding";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display from sleeping while this window is visible, so play is not cut off by
		// the screen timeout.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		DisplayMetrics dm = new DisplayMetrics();
		// The reported width follows the current orientation, so a device rotated the other way
		// gives a different w and may fall outside the supported cases.
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		w = dm.widthPixels;
		h = dm.heightPixels;
		context = this;

		resources = this.getResources();
		manager = getAssets();
		// Must come before getScreenData, which reads the widths and heights of the decoded
		// bitmaps.
		AddBitmap();
		Unt.Gamename=dataname;
    	GameData.sharedata=getSharedPreferences(dataname, MODE_PRIVATE);
        GameData.initData();
		// Only these screen widths are supported
		switch (w) {
		case 320:
		case 480:
		case 800:
		case 854:
			// A width such as 720 matches no case, so menuView stays null and setContentView below
			// is skipped.
			menuView = new MySurfaceView(this);
			break;
		}

		// Runs for any width. For an unsupported one only spriteW and spriteH are set, and the
		// other Gunt fields keep whatever values they already had.
		getScreenData();
        if (menuView != null) {
     		setContentView(menuView);
        }
	}
	/**
	 * Precondition: AddBitmap has run and DeleteBitmap has not, because imgman_jumpdown,
	 * imgbtn_down1 and imgbar are dereferenced here and a null one throws NullPointerException.
	 */
	public void getScreenData(){
		// Set first, so the spriteX values below use the current sprite width.
		Gunt.spriteW = IMG.imgman_jumpdown.getWidth();
		Gunt.spriteH = IMG.imgman_jumpdown.getHeight();
		switch (w) {
		case 320:
			Gunt.textSize = 15;
			Gunt.textSize1 = 12;
			Gunt.menuTextX = 7;
			Gunt.menuTextY = 70;
			Gunt.menuTextW = 194;
			Gunt.menuTextH = 144;
			// Space above the down button less a 57-pixel margin; for example, h of 480 with a
			// 60-pixel button gives 480 - 60 - 57 = 363.
			Gunt.spaceMoveH = h
					- IMG.imgbtn_down1.getHeight() - 57;

			Gunt.spaceMove = 57;
			// Only at width 320 does the bar top add the menu button height; the other widths use
			// the bar height alone.
			Gunt.barTop = IMG.imgbar.getHeight() + IMG.imgbtn_menu1
					.getHeight();
			Gunt.barLeft = 0;
			// Integer arithmetic truncates: 320 * 50 / 240 = 16000 / 240 = 66, and at width 480
			// the result is exactly 100.
			Gunt.menuBtnY = w * 50 / 240;
			// With a 40-pixel sprite at width 320 this gives 160 - 40 = 120. The wide cases below
			// use w / 4 instead.
			Gunt.spriteX = w / 2 - Gunt.spriteW;
			Gunt.MaxspeedX = 15;
			Gunt.MaxspeedY = 15;
			Gunt.speedSceX = 0.6f;
			Gunt.speedSceY = 1.2f;

			break;
		case 480:
			Gunt.textSize = 24;
			Gunt.textSize1 = 18;
			Gunt.menuTextX = 9;
			Gunt.menuTextY = 100;
			Gunt.menuTextW = 330;
			Gunt.menuTextH = 190;
			Gunt.spaceMoveH = h
					- IMG.imgbtn_down1.getHeight() - 57;

			Gunt.spaceMove = 57;
			Gunt.barTop = IMG.imgbar.getHeight();
			// Centres the bar horizontally; a 400-pixel bar at width 480 gives (480 - 400) / 2 =
			// 40, and a bar wider than the screen gives a negative offset.
			Gunt.barLeft = (w - IMG.imgbar.getWidth()) / 2;
			Gunt.menuBtnY = w * 50 / 240;
			Gunt.spriteX = w / 2 - Gunt.spriteW;
			Gunt.MaxspeedX = 20;
			Gunt.MaxspeedY = 20;
			Gunt.speedSceX = 0.65f;
			Gunt.speedSceY = 1.0f;

			break;
		case 800:
		// 854 shares the 800 values. Only barLeft and spriteX depend on w here, for example 854 /
		// 4 = 213 before the sprite width is subtracted.
		case 854:
			Gunt.textSize = 36;
			Gunt.textSize1 = 24;
			Gunt.menuTextX = 43;
			Gunt.menuTextY = 137;
			Gunt.menuTextW = 553;
			Gunt.menuTextH = 295;
			Gunt.spaceMoveH = h
					- IMG.imgbtn_down1.getHeight() - 57;

			Gunt.spaceMove = 57;
			Gunt.barTop = IMG.imgbar.getHeight();
			Gunt.barLeft = (w - IMG.imgbar.getWidth()) / 2;
			Gunt.menuBtnY = 137;
			Gunt.spriteX = w / 4 - Gunt.spriteW;
			Gunt.MaxspeedX = 30;
			Gunt.MaxspeedY = 15;
			Gunt.speedSceX = 0.90f;
			Gunt.speedSceY = 0.8f; 
			// Only the wide case sets menuInTop, so at the smaller widths it keeps its existing
			// value.
			Gunt.menuInTop=50;
			break;
		}
	}

	@Override
	public void onPause() {
		// Only the superclass runs here; neither the music nor the view's thread is paused when
		// the activity leaves the foreground.
		super.onPause();
	}
	@Override
	 protected Dialog onCreateDialog(int id) {
  	Dialog dialog = null;
  	switch (id) {
  	case DIALOG_SUBMIT:
  		dialog=buildSubmitDialog(context);
  		break;
  	}

  	return dialog;
  }
    /**
     * Dialog for name and email, prefilled from Unt. Ok saves and submits only when both fields
     * are non-empty; otherwise a notice reopens this dialog through showDialog(DIALOG_SUBMIT).
     */
    private Dialog buildSubmitDialog(Context context) {
			 LayoutInflater factory = LayoutInflater.from(this);
		        // Inflated with no parent, because the builder attaches the view to the dialog
		        // itself.
		        final View textEntryView = factory.inflate(R.layout.alert_dialog_text_entry, null);
		       final EditText ename = (EditText) textEntryView.findViewById(R.id.username_edit);
		       // The email is entered in the view with id password_edit.
		       final EditText eemail = (EditText) textEntryView.findViewById(R.id.password_edit);
		       ename.setText(Unt.strname);
		       // Either field receives a null Unt value as empty text, since setText accepts null.
		       eemail.setText(Unt.stremail);
		        AlertDialog.Builder ad1 = new AlertDialog.Builder(context);
		        ad1.setTitle("Please Enter");
		        ad1.setView(textEntryView);
		        ad1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {
		            	// Both Unt fields are overwritten before the emptiness check, so even a
		            	// rejected entry replaces the values held in Unt, though nothing is saved
		            	// to preferences in that case.
		            	Unt.strname=ename.getText().toString();
		            	Unt.stremail=eemail.getText().toString();
		             // A single space counts as filled in, because only length zero is rejected.
		             if(Unt.strname.length()>0&&Unt.stremail.length()>0)
		             {
		            	 // Each save opens a fresh editor on the same file; when the change is
		            	 // written depends on saveUserInfo.
		            	 GameData.saveUserInfo(getSharedPreferences(dataname, MODE_PRIVATE).edit());
		            	 Unt.dosubscore();
		             }
		             else
		             {
		            	 AlertDialog.Builder aldBuilder = new AlertDialog.Builder(Main.this);

		         		aldBuilder
		         				.setTitle("Please fill the fields");
		         		aldBuilder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
		         			public void onClick(DialogInterface dialog, int which) {
		         				// Because the submit dialog is managed, this shows the same cached
		         				// dialog again with the text the user typed still in its fields.
		         				showDialog(DIALOG_SUBMIT);
		         			}
		         		});

		           		aldBuilder.show();
		             }
		            }
		        });
		        // Cancel only closes the dialog; Unt and the saved preferences are left unchanged.
		        ad1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int whichButton) {

		            }
		        });
		        return ad1.create();
	    }
	/**
	 * Each of the two calls gets its own editor from the same preferences file, so the score and
	 * the user info are stored through separate editors.
	 */
	public void SaveData() {
		GameData.saveTopScore(getSharedPreferences(dataname, MODE_PRIVATE).edit());
		GameData.saveUserInfo(getSharedPreferences(dataname, MODE_PRIVATE).edit());
	}
	
	/**
	 * Each drawable is decoded with the density scaling that decodeResource applies, so bitmap
	 * sizes and the layout values derived from them vary by device. imgmask and imgnos must
	 * already exist with at least 4 and 10 slots, since only their elements are assigned here.
	 */
	public void AddBitmap() {
		IMG.imgbtn_sound_open1 = BitmapFactory.decodeResource(
				getResources(), R.drawable.btn_sound0);
		IMG.imgbtn_sound_open2 = BitmapFactory.decodeResource(
				getResources(), R.drawable.btn_sound1);
		IMG.imgbtn_sound_close1 = BitmapFactory.decodeResource(
				getResources(), R.drawable.btn_mute0);
		IMG.imgbtn_sound_close2 = BitmapFactory.decodeResource(
				getResources(), R.drawable.btn_mute1);
		IMG.imgbtn_menu1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_menu0);
		IMG.imgbtn_menu2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_menu1);
		IMG.imgbtn_pause1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_pause0);
		IMG.imgbtn_pause2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_pause1);
		IMG.imgbtn_play1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_play0);
		IMG.imgbtn_play2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_play1);
		IMG.imgbtn_jump1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_jump0);
		IMG.imgbtn_jump2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_jump1);
		IMG.imgbtn_speed1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_speed0);
		IMG.imgbtn_speed2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_speed1);
		IMG.imgbtn_down1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_down0);
		IMG.imgbtn_down2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_down1);
		IMG.imgbtn_up1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_up0);
		IMG.imgbtn_up2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.btn_up1);
		IMG.imgarrow = BitmapFactory.decodeResource(getResources(),
				R.drawable.arrow);
		IMG.imgalrow = BitmapFactory.decodeResource(getResources(),
				R.drawable.alrow);
		IMG.imgselect_btn1 = BitmapFactory.decodeResource(
				getResources(), R.drawable.select_btn0);
		IMG.imgselect_btn2 = BitmapFactory.decodeResource(
				getResources(), R.drawable.select_btn1);
		IMG.imgmbtn1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.mbtn0);
		IMG.imgmbtn2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.mbtn1);
		IMG.imgmenubg = BitmapFactory.decodeResource(getResources(),
				R.drawable.mbg);
		IMG.imgmask[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.mask_1);
		IMG.imgmask[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.mask_2);
		IMG.imgmask[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.mask_3);
		IMG.imgmask[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.mask_4);
		IMG.imglock = BitmapFactory.decodeResource(getResources(),
				R.drawable.lock);
		IMG.imgarcademode = BitmapFactory.decodeResource(
				getResources(), R.drawable.arcademode);
		IMG.imgcontinuousmode = BitmapFactory.decodeResource(
				getResources(), R.drawable.continuousmode);
		IMG.imgbgground2 = BitmapFactory.decodeResource(
				getResources(), R.drawable.bgground2);
		IMG.imghouse1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.house1);
		IMG.imghouse2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.house2);
		IMG.imgtree1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.tree0);
		IMG.imgtree2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.tree1);
		IMG.imgtree3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.tree2);
		IMG.imggoldenstar = BitmapFactory.decodeResource(
				getResources(), R.drawable.goldenstar);
		IMG.imgmountain = BitmapFactory.decodeResource(
				getResources(), R.drawable.mountain);
		IMG.imgbar = BitmapFactory
				.decodeResource(getResources(), R.drawable.bar);
		IMG.imgbgbar = BitmapFactory.decodeResource(getResources(),
				R.drawable.bgbar);
		IMG.imglife = BitmapFactory.decodeResource(getResources(),
				R.drawable.life);
		IMG.imgnos[0] = BitmapFactory.decodeResource(getResources(),
				R.drawable.nos0);
		IMG.imgnos[1] = BitmapFactory.decodeResource(getResources(),
				R.drawable.nos1);
		IMG.imgnos[2] = BitmapFactory.decodeResource(getResources(),
				R.drawable.nos2);
		IMG.imgnos[3] = BitmapFactory.decodeResource(getResources(),
				R.drawable.nos3);
		IMG.imgnos[4] = BitmapFactory.decodeResource(getResources(),
				R.drawable.nos4);
		IMG.imgnos[5] = BitmapFactory.decodeResource(getResources(),
				R.drawable.nos5);
		IMG.imgnos[6] = BitmapFactory.decodeResource(getResources(),
				R.drawable.nos6);
		IMG.imgnos[7] = BitmapFactory.decodeResource(getResources(),
				R.drawable.nos7);
		IMG.imgnos[8] = BitmapFactory.decodeResource(getResources(),
				R.drawable.nos8);
		IMG.imgnos[9] = BitmapFactory.decodeResource(getResources(),
				R.drawable.nos9);
		IMG.imgnossprit = BitmapFactory.decodeResource(
				getResources(), R.drawable.nossprit);
		IMG.imgnosx = BitmapFactory.decodeResource(getResources(),
				R.drawable.nosx);
		IMG.imgpanel = BitmapFactory.decodeResource(getResources(),
				R.drawable.panel);
		IMG.imgfb = BitmapFactory
				.decodeResource(getResources(), R.drawable.fb);
		IMG.imgfr = BitmapFactory
				.decodeResource(getResources(), R.drawable.fr);
		IMG.imgman_down = BitmapFactory.decodeResource(getResources(),
				R.drawable.man_down);
		IMG.imgman_collide = BitmapFactory.decodeResource(
				getResources(), R.drawable.man_collide);
		IMG.imgman_fall0 = BitmapFactory.decodeResource(getResources(),
				R.drawable.man_fall0);
		IMG.imgman_fall1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.man_fall1);
		IMG.imgman_fall2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.man_fall2);
		IMG.imgman_fall3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.man_fall3);
		IMG.imgman_fall4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.man_fall4);
		IMG.imgman_fall5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.man_fall5);
		IMG.imgman_fall6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.man_fall6);
		IMG.imgman_jumpup = BitmapFactory.decodeResource(
				getResources(), R.drawable.man_jumpup);
		IMG.imgman_jumpdown = BitmapFactory.decodeResource(
				getResources(), R.drawable.man_jumpdown);
		IMG.imgman_run = BitmapFactory.decodeResource(getResources(),
				R.drawable.man_run);
		IMG.imgman_start = BitmapFactory.decodeResource(
				getResources(), R.drawable.man_start);
		IMG.imgsnowball1 = BitmapFactory.decodeResource(
				getResources(), R.drawable.snowball1);
		IMG.imgsnowball2 = BitmapFactory.decodeResource(
				getResources(), R.drawable.snowball2);
		IMG.imgsnowball3 = BitmapFactory.decodeResource(
				getResources(), R.drawable.snowball3);
		IMG.imgsnowball4 = BitmapFactory.decodeResource(
				getResources(), R.drawable.snowball4);
		IMG.imgsnowball5 = BitmapFactory.decodeResource(
				getResources(), R.drawable.snowball5);
		IMG.imgsnowball6 = BitmapFactory.decodeResource(
				getResources(), R.drawable.snowball6);
		IMG.imgsnowball7 = BitmapFactory.decodeResource(
				getResources(), R.drawable.snowball7);
		IMG.imgsnowball8 = BitmapFactory.decodeResource(
				getResources(), R.drawable.snowball8);
		IMG.imgsnow1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.snow1);
		IMG.imgsnow2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.snow2);
		IMG.imgsnow3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.snow3);
		IMG.imgsnow4 = BitmapFactory.decodeResource(getResources(),
				R.drawable.snow4);
		IMG.imgsnow5 = BitmapFactory.decodeResource(getResources(),
				R.drawable.snow5);
		IMG.imgsnow6 = BitmapFactory.decodeResource(getResources(),
				R.drawable.snow6);
		IMG.imgstun1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.stun1);
		IMG.imgstun2 = BitmapFactory.decodeResource(getResources(),
				R.drawable.stun2);
		IMG.imgstun3 = BitmapFactory.decodeResource(getResources(),
				R.drawable.stun3);
		IMG.imgsignal_1 = BitmapFactory.decodeResource(
				getResources(), R.drawable.signal_1);
		IMG.imgsignal_2 = BitmapFactory.decodeResource(
				getResources(), R.drawable.signal_2);
		IMG.imggameover = BitmapFactory.decodeResource(
				getResources(), R.drawable.gameover);
		IMG.imglevelup = BitmapFactory.decodeResource(
				getResources(), R.drawable.levelup);
		IMG.imgmtrs = BitmapFactory.decodeResource(getResources(),
				R.drawable.mtrs);
		IMG.imgtxt_backside360 = BitmapFactory.decodeResource(
				getResources(), R.drawable.txt_backside360);
		IMG.imgtxt_frontside360 = BitmapFactory
				.decodeResource(getResources(),
						R.drawable.txt_frontside360);
		IMG.imgtxt_goodlanding = BitmapFactory.decodeResource(
				getResources(), R.drawable.txt_goodlanding);

		// Cut the mountain strip into 14 equal slices
		IMG.imgmountainA = new Bitmap[14];
		// Splits the strip with integer division: a 1400-pixel strip gives 14 slices of 100 pixels
		// starting at x = 0, 100, ..., 1300, while a 1410-pixel strip still gives 100-pixel slices
		// and leaves the last 10 columns unused.
		for (int i = 0; i < IMG.imgmountainA.length; i++) {
			IMG.imgmountainA[i] = Bitmap.createBitmap(IMG.imgmountain,
					(IMG.imgmountain.getWidth() / 14) * i, 0,
					IMG.imgmountain.getWidth() / 14, IMG.imgmountain
							.getHeight());
		}
	}
	/**
	 * Only drops the static references, without calling recycle, so a bitmap's memory is reclaimed
	 * once nothing else refers to it. The two arrays are dropped whole rather than element by
	 * element.
	 */
	public void DeleteBitmap() {
		IMG.imgbtn_sound_open1 = null;
		IMG.imgbtn_sound_open2 = null;
		IMG.imgbtn_sound_close1 = null;
		IMG.imgbtn_sound_close2 = null;
		IMG.imgbtn_menu1 = null;
		IMG.imgbtn_menu2 = null;
		IMG.imgbtn_pause1 = null;
		IMG.imgbtn_pause2 = null;
		IMG.imgbtn_play1 = null;
		IMG.imgbtn_play2 = null;
		IMG.imgbtn_jump1 = null;
		IMG.imgbtn_jump2 = null;
		IMG.imgbtn_speed1 = null;
		IMG.imgbtn_speed2 = null;
		IMG.imgbtn_down1 = null;
		IMG.imgbtn_down2 = null;
		IMG.imgbtn_up1 = null;
		IMG.imgbtn_up2 = null;
		IMG.imgarrow = null;
		IMG.imgalrow = null;
		IMG.imgselect_btn1 = null;
		IMG.imgselect_btn2 = null;
		IMG.imgmbtn1 = null;
		IMG.imgmbtn2 = null;
		IMG.imgmenubg = null;
		IMG.imgmask = null;
		IMG.imglock = null;
		IMG.imgarcademode = null;
		IMG.imgcontinuousmode = null;
		IMG.imgbgground2 = null;
		IMG.imghouse1 = null;
		IMG.imghouse2 = null;
		IMG.imggoldenstar = null;
		IMG.imgmountain = null;
		IMG.imgbar = null;
		IMG.imgbgbar = null;
		IMG.imglife = null;
		IMG.imgnos = null;
		IMG.imgnossprit = null;
		IMG.imgnosx = null;
		IMG.imgpanel = null;
		IMG.imgfb = null;
		IMG.imgfr = null;
		IMG.imgman_down = null;
		IMG.imgman_collide = null;
		IMG.imgman_fall0 = null;
		IMG.imgman_fall1 = null;
		IMG.imgman_fall2 = null;
		IMG.imgman_fall3 = null;
		IMG.imgman_fall4 = null;
		IMG.imgman_fall5 = null;
		IMG.imgman_fall6 = null;
		IMG.imgman_jumpup = null;
		IMG.imgman_jumpdown = null;
		IMG.imgman_run = null;
		IMG.imgman_start = null;
		IMG.imgsnowball1 = null;
		IMG.imgsnowball2 = null;
		IMG.imgsnowball3 = null;
		IMG.imgsnowball4 = null;
		IMG.imgsnowball5 = null;
		IMG.imgsnowball6 = null;
		IMG.imgsnowball7 = null;
		IMG.imgsnowball8 = null;
		IMG.imgsnow1 = null;
		IMG.imgsnow2 = null;
		IMG.imgsnow3 = null;
		IMG.imgsnow4 = null;
		IMG.imgsnow5 = null;
		IMG.imgsnow6 = null;
		IMG.imgstun1 = null;
		IMG.imgstun2 = null;
		IMG.imgstun3 = null;
		IMG.imgsignal_1 = null;
		IMG.imgsignal_2 = null;
		IMG.imggameover = null;
		IMG.imglevelup = null;
		IMG.imgmtrs = null;
		IMG.imgtxt_backside360 = null;
		IMG.imgtxt_frontside360 = null;
		IMG.imgtxt_goodlanding = null;
	}
	/**
	 * Back returns true so the system does not close the activity. Every other key is logged at
	 * error level and handled by the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		 // The Back key is consumed and opens the exit prompt instead of closing the activity.
		 if (KeyEvent.KEYCODE_BACK == keyCode) {
			 exitdialog();
	    } else {
			 Log.e("keyCode==>", keyCode+"");
	        return super.onKeyDown(keyCode, event);
	    }
	    return true;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy, so no static bitmap is drawn from again while the process
		// shuts down.
		DeleteBitmap();
		// On an unsupported width menuView was never created.
		if (menuView != null) {
			// The man fields are cleared first because they are reached through menu.menu and
			// menu.gm; clearing those two before them would make the later lines throw
			// NullPointerException.
			menuView.menu.menu.man = null;
			menuView.menu.gm.man = null;
			menuView.menu.menu = null;
			menuView.menu.gm = null;
		}
		// Only a request to collect garbage; System.exit on the next line then ends the whole
		// process, including any thread still running.
		System.gc();
		System.exit(0);
		finish();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (menuView != null)
			menuView.onTouchEvent(event);
		return true;
	}
	public void exitdialog()
	{
		// The music and the game thread are paused while the prompt is shown; choosing No, or
		// dismissing the prompt, resumes both.
		if (menuView != null)
		{
			// Pauses only when sound is on, matching the condition in the cancel listener so the
			// player is never started without having been paused.
			if (isSound) menuView.menu.mMediaPlayer.pause();
			// Paired with ThreadStart in the cancel listener and with ThreadDelete on Yes.
			menuView.ThreadStop();
		}
		AlertDialog.Builder builder=new AlertDialog.Builder(Main.this);
		   builder.setMessage("Do you want to exit?");
		   builder.setTitle("Warning");
		   builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			   @Override
	              public void onClick(DialogInterface dialog, int which) {
				   // ThreadDelete on menuView runs before the process is ended.
				   if (menuView != null)
					   menuView.ThreadDelete();
				   // Calls onDestroy directly instead of finish, so the superclass teardown, the
				   // bitmap clearing and System.exit all run from this click.
				   onDestroy();
				   
	              }
	          });
	          builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
	              @Override
	              public void onClick(DialogInterface dialog, int which) {
	            	  // No resumes the same way as dismissing the prompt.
	            	  dialog.cancel();
	              }
	          });
	          // Runs for No, through dialog.cancel, and also when the prompt is dismissed with
	          // Back, because AlertDialog is cancelable by default.
	          builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
	              @Override
	              public void onCancel(DialogInterface dialog) {
	            	  if (menuView != null)
	      				menuView.ThreadStart();
	            	  if (menuView != null && isSound)
	            		  menuView.menu.mMediaPlayer.start();
	              }
	          });
	          // Builds a new prompt on every Back press; a second press while one is showing goes
	          // to that prompt, not to onKeyDown.
	          builder.create().show();
	}
}
