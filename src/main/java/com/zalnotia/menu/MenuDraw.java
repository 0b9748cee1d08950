/*
 * Draws the game's menu screens and turns touches on them into actions: the main menu, the
 * instruction pages, local top scores, the online score list, the about text, the pause menu and
 * the end-of-game score card. paint picks the screen from the static menupage, and KeyDown, KeyUp
 * and KeyMove switch on the same value so each screen's touch areas match what it drew. A touch
 * runs in two steps: KeyDown only sets pressed flags or menuIndex, which paint uses to show
 * pressed images, and KeyUp clears them and acts, for example starting a game through
 * main.menuView, changing page through keyReturnMenu or toggling sound. KeyMove scrolls the online
 * list using startY from KeyDown, and KeyUp folds that drag into select. Positions come from Gunt
 * and IMG, and the screen width chooses between a compact layout for 320 and a wide one for 480,
 * 800 and 854.
 */
package com.zalnotia.menu;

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
import com.zalnotia.game.GameDraw;
import com.zalnotia.game.LineH;
import com.zalnotia.game.Man;
import com.zalnotia.game.Panel;
import com.zalnotia.gamepackage.Sprite;
import com.zalnotia.gamepackage.Unt;

/**
 * Implements Const so that GAME_SCREEN and H can be used without a prefix; the other layout values
 * are read from the static fields of Gunt and IMG.
 */
public class MenuDraw implements Const
{
	/**
	 * Current screen, one of the MenuPage constants. It is static, so it is shared by every
	 * instance. keyReturnMenu sets it, and so do the MENU buttons of the pause menu and the score
	 * card.
	 */
	public static int menupage = 0;
	/**
	 * Highlighted button of the right-hand column, stored as index plus one so that 0 means none.
	 * KeyDown sets it to i+1 when button i is pressed, and keyReturnMenu puts it back to 0 on
	 * release.
	 */
	public static int menuIndex = 0;

	/**
	 * Labels for the right-hand button column, in the order they are drawn from top to bottom.
	 * keyReturnMenu uses a button's position as the page number, so this order must not change
	 * without changing MenuPage.
	 */
	public static String menuList[] ={
		 "Start Game",
		 "Instructions",
		 "Top Score",
		 "Global Score",
		 "About Snowpeak",
		 "Exit"
	};

	/**
	 * One row per instruction page, chosen by indexStatus (0 to 4). The lines of a row are drawn
	 * bottom-aligned under the page's animation.
	 */
	String[][] instructionText={
			{"Press 2, 4, 6, 8 to control ","the snowboarder"},
			{"Press 2, 8 to rotate the ","boarder while in the air"},
			{"Be careful of cliffs","and precipices"},
			{"Be careful of giant ","snowballs"},
			{"In arcade mode collect ","as many stars as you can"}

	};

	/**
	 * Pressed states of the on-screen buttons. KeyDown sets them to true and KeyUp sets them back
	 * to false, and paint reads them to pick the pressed or released bitmap.
	 */
	public boolean isKEY_SOUND = false;
	public boolean isKEY_CONTINUE = false;
	public boolean isKEY_NEWMENU = false;
	public boolean isKEY_MENU = false;
	/**
	 * The two arrow flags are reused from screen to screen: the continuous and arcade choices on
	 * the menus, the page arrows on the instructions, and MENU and SUBMIT on the score card.
	 */
	public boolean isKEY_ARR = false;
	public boolean isKEY_ARL = false;
	public boolean isKEY_EXIT = false;

	/**
	 * Host activity, used for the sound flag, the exit and submit dialogs, and menuView, which
	 * owns the game thread, the paint, the music player and the game setup.
	 */
	Main main;

	/**
	 * Screen size given to the constructor. w decides the layout through switch statements; a
	 * width other than 320, 480, 800 or 854 gets neither mode layout. h turns the points of
	 * paintLine into screen y values.
	 */
	int w, h;
	/**
	 * Character drawn by the landing pose in paintUDLR and by the rotation demo; its pose comes
	 * from the static Man.frame.
	 */
	public Man man;

	public MenuDraw (Main main, int w, int h)
	{
		this.main 	= main;
		this.w 		= w;
		this.h 		= h;
		man = new Man();
	}

	/**
	 * Lines of text for the ABOUT page. keyReturnMenu fills it when About is chosen, and the score
	 * card's SUBMIT button also overwrites it. It is null until one of them runs, and paint then
	 * draws no text.
	 */
	String[] StrText;
	/**
	 * Current instruction page, 0 to 4. KeyUp changes it by one step at a time with the arrows,
	 * and it is not reset when the page is entered again.
	 */
	int indexStatus;
	/**
	 * Animation tick shared by paintUDLR and paintRotation. Each of them moves it on and resets it
	 * by its own rule, so switching page carries the tick over.
	 */
	int count;
	/**
	 * select is the index of the first visible row of the online score list. selectend is the drag
	 * offset in rows, counted from startY, while a finger is down; KeyUp adds it into select and
	 * sets it back to 0.
	 */
	public int select, selectend;
	/**
	 * Y of the touch-down that began a drag on the online list. KeyMove measures from it, and
	 * KeyUp sets it back to 0.
	 */
	float startY;

	/**
	 * Draws one frame of the current screen. The caller passes the Paint, and this method changes
	 * its style, color, text size and alignment as it goes, so the calls below set those again
	 * before each text they draw.
	 */
	public void paint(Canvas g, Paint p)
	{
		p.setStyle(Paint.Style.FILL);
		// The background is drawn first, centered on the screen, so that everything after it lies
		// on top.
		Unt.drawBitmap(g, p, IMG.imgmenubg, w/2, h/2, Unt.HCENTER | Unt.VCENTER);

		// menupage selects the screen: MENU to ABOUT are the menuList pages, STARTGAME is the
		// in-game pause menu, and SCORECARD is the end-of-game score card.
		switch(menupage)
		{
			case MenuPage.MENU:
			// The compact 320 layout stacks the two modes: the continuous image is at the top, the
			// arcade image with its row of level tiles starts halfway down, and each has a select
			// button and a label under it.
			switch(w)
			{
				case 320:

					Unt.drawBitmap(g, p, IMG.imgcontinuousmode, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY, Unt.HCENTER | Unt.TOP);
					// The button's right edge is at a quarter of the text width, and its label
					// starts at that same x with left alignment, so the button sits just left of
					// its text.
					if(isKEY_ARL){
						Unt.drawBitmap(g, p, IMG.imgselect_btn2, Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY+Gunt.textSize1/2+IMG.imgcontinuousmode.getHeight(), Unt.RIGHT | Unt.VCENTER);
					}
					else{
						Unt.drawBitmap(g, p, IMG.imgselect_btn1, Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY+Gunt.textSize1/2+IMG.imgcontinuousmode.getHeight(), Unt.RIGHT | Unt.VCENTER);
					}

					p.setColor(Color.rgb(0, 80, 186));
					p.setTextAlign(Paint.Align.LEFT);
					p.setTextSize(Gunt.textSize1);
					g.drawText("CONTINUOUS MODE", Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY + Gunt.textSize1+IMG.imgcontinuousmode.getHeight(), p);

					Unt.drawBitmap(g, p, IMG.imgarcademode, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY + Gunt.menuTextH/2, Unt.HCENTER | Unt.TOP);
					// The tiles are drawn after the arcade image so that their lock masks cover
					// it.
					drawSelectLevel_320_240(g, p);
					if(isKEY_ARR){
						Unt.drawBitmap(g, p, IMG.imgselect_btn2, Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY + Gunt.menuTextH/2+IMG.imgarcademode.getHeight()+Gunt.textSize1/2, Unt.RIGHT | Unt.VCENTER);
					}
					else{
						Unt.drawBitmap(g, p, IMG.imgselect_btn1, Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY + Gunt.menuTextH/2+IMG.imgarcademode.getHeight()+Gunt.textSize1/2, Unt.RIGHT | Unt.VCENTER);
					}

					p.setColor(Color.rgb(0, 80, 186));
					p.setTextAlign(Paint.Align.LEFT);
					p.setTextSize(Gunt.textSize1);
					g.drawText("ARCADE MODE", Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY+Gunt.menuTextH/2+IMG.imgarcademode.getHeight()+Gunt.textSize1, p);

					break;
				case 480:

				case 800:

				case 854:
					// The wide layout puts the two modes side by side. The continuous image ends
					// at the center of the text area, and the arcade image is centered at three
					// quarters of the width, where drawSelectLevel draws its 2x2 tile grid.
					Unt.drawBitmap(g, p, IMG.imgcontinuousmode, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY, Unt.RIGHT | Unt.TOP);
					if(isKEY_ARL){
						// Both select buttons rest on the bottom of the text area and meet at its
						// center: the left one is right-aligned to the center and the right one is
						// left-aligned to it.
						Unt.drawBitmap(g, p, IMG.imgselect_btn1, Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH, Unt.RIGHT | Unt.BOTTOM);
					}
					else{
						Unt.drawBitmap(g, p, IMG.imgselect_btn2, Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH, Unt.RIGHT | Unt.BOTTOM);
					}

					Unt.drawBitmap(g, p, IMG.imgarcademode, Gunt.menuTextX + Gunt.menuTextW*3/4, Gunt.menuTextY, Unt.HCENTER | Unt.TOP);

					p.setColor(Color.rgb(0, 80, 186));
					p.setTextAlign(Paint.Align.CENTER);
					p.setTextSize(Gunt.textSize1);
					// The label is centered over the left button: x is the center minus half the
					// button's width, and y is the button's middle plus half the text size, less 4
					// pixels so the text sits in the middle of the button.
					g.drawText("CONTINUOUS MODE", Gunt.menuTextX+Gunt.menuTextW/2-IMG.imgselect_btn1.getWidth()/2, Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight()/2+p.getTextSize()/2 -4, p);

					drawSelectLevel(g, p);
					if(isKEY_ARR){
						Unt.drawBitmap(g, p, IMG.imgselect_btn1, Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH, Unt.LEFT | Unt.BOTTOM);
					}
					else{
						Unt.drawBitmap(g, p, IMG.imgselect_btn2, Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH, Unt.LEFT | Unt.BOTTOM);
					}

					p.setColor(Color.rgb(0, 80, 186));
					p.setTextAlign(Paint.Align.CENTER);
					p.setTextSize(Gunt.textSize1);
					g.drawText("ARCADE MODE", Gunt.menuTextX+Gunt.menuTextW/2+IMG.imgselect_btn1.getWidth()/2, Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight()/2+p.getTextSize()/2 -4, p);

					break;

			}//end switch
			// The sound button and the right-hand menu column are drawn on every menuList page, so
			// the user can move between these pages from any of them.
			drawBtnSound(g, p);
			drawBtnMenuBtn(g, p);

			break;
			case MenuPage.INSTRUCTIONS:
				p.setTextSize(Gunt.textSize);
				p.setTextAlign(Paint.Align.CENTER);
				p.setColor(Color.rgb(0x00,0x55,0xA5));
				g.drawText("INSTRUCTIONS", Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY + Gunt.textSize, p);
				p.setTextSize(Gunt.textSize1);
				// At width 300 the clip ends three title heights earlier than on other widths.
				if(w==300)
					Unt.setClip(g, Gunt.menuTextX, Gunt.menuTextY+Gunt.textSize, Gunt.menuTextW, Gunt.menuTextH-Gunt.textSize*3);
				else
					Unt.setClip(g, Gunt.menuTextX, Gunt.menuTextY+Gunt.textSize, Gunt.menuTextW, Gunt.menuTextH);


				// Each instruction page has its own demo drawn inside the clip. An indexStatus
				// outside 0 to 4 draws no demo here.
				switch(indexStatus)
				{
					case 0:
						paintUDLR(g, p);
						break;
					case 1:
						paintRotation(g, p);
						break;
					case 2:
						paintSignalLine(g, p);
						break;
					case 3:
						paintSignalSnowBall(g, p);
						break;
					case 4:
						paintSignalStar(g, p);
						break;
				}
				// The clip is removed before the captions and arrows, because they are drawn at
				// the bottom edge of the text area and could fall outside it.
				Unt.restoreSetClip(g);
				p.setColor(Color.rgb(0x00,0x55,0xA5));


				p.setTextAlign(Paint.Align.CENTER);
				// The lines are placed upward from the bottom. With two lines, i=1 lands at
				// menuTextY+menuTextH-5 and i=0 one textSize1 above it.
				for(int i  =0; i<instructionText[indexStatus].length; i++)
					g.drawText(instructionText[indexStatus][i], Gunt.menuTextX+Gunt.menuTextW /2, Gunt.menuTextY + Gunt.menuTextH -5 + (i - instructionText[indexStatus].length +1)*Gunt.textSize1, p);


				// There is no left arrow on the first page; KeyDown and KeyUp check the same
				// condition before they accept a tap there.
				if(isKEY_ARL && indexStatus != 0){
					Unt.drawBitmap(g, p, IMG.imgalrow, Gunt.menuTextX, Gunt.menuTextY+Gunt.menuTextH, Unt.LEFT | Unt.BOTTOM);
				}else if(!isKEY_ARL && indexStatus != 0) {
					Unt.drawBitmap(g, p, IMG.imgalrow, Gunt.menuTextX, Gunt.menuTextY+Gunt.menuTextH, Unt.LEFT | Unt.BOTTOM);
				}
				// There is no right arrow on the last page (4), which keeps indexStatus from going
				// past the last row of instructionText.
				if(isKEY_ARR && indexStatus != 4){
					Unt.drawBitmap(g, p, IMG.imgarrow, Gunt.menuTextX+Gunt.menuTextW, Gunt.menuTextY+Gunt.menuTextH, Unt.RIGHT | Unt.BOTTOM);
				}
				else if(!isKEY_ARR && indexStatus != 4)
					Unt.drawBitmap(g, p, IMG.imgarrow, Gunt.menuTextX+Gunt.menuTextW, Gunt.menuTextY+Gunt.menuTextH, Unt.RIGHT | Unt.BOTTOM);

				drawBtnSound(g, p);
				drawBtnMenuBtn(g, p);
				break;
			case MenuPage.TOPSCORE:
				// The gap in pixels between score rows; every row step is textSize+oy.
				int oy=8;

				p.setTextSize(Gunt.textSize);
				p.setColor(Color.rgb(0x00,0x55,0xA5));
				p.setTextAlign(Paint.Align.CENTER);
				g.drawText("No.", Gunt.menuTextX+Gunt.menuTextW/10,Gunt.menuTextY +Gunt.textSize, p);
				g.drawText("Score", Gunt.menuTextX+Gunt.menuTextW*5/10,Gunt.menuTextY +Gunt.textSize, p);
				// Shows the first five entries of GameData.Topscore, so that array needs at least
				// five. With textSize 20 the header baseline is at menuTextY+20, row 0 at
				// menuTextY+48, and the rule above row 0 at menuTextY+24.
				for(int i  =0; i<5; i++)
				{
					g.drawText(i+1+".", Gunt.menuTextX+Gunt.menuTextW/10,Gunt.menuTextY + (i + 1)*(Gunt.textSize+oy) +Gunt.textSize, p);
					g.drawText(GameData.Topscore[i]+"", Gunt.menuTextX+Gunt.menuTextW*5/10,Gunt.menuTextY + (i + 1)*(Gunt.textSize+oy)+Gunt.textSize, p);
					g.drawLine(Gunt.menuTextX, Gunt.menuTextY + i*(Gunt.textSize+oy)+oy/2+Gunt.textSize, Gunt.menuTextX+Gunt.menuTextW, Gunt.menuTextY + i*(Gunt.textSize+oy)+oy/2+Gunt.textSize, p);
				}

				drawBtnSound(g, p);
				drawBtnMenuBtn(g, p);
				break;
			case MenuPage.GLOBALSCORECARD:
				p.setTextSize(Gunt.textSize);
				p.setTextAlign(Paint.Align.CENTER);
				p.setColor(Color.rgb(0x00,0x55,0xA5));
				g.drawText("GLOBALSCORECARD", Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.textSize, p);
				p.setTextSize(Gunt.textSize1);
				// Unt.gprsst is the state of the online score fetch: 0 and 1 show a loading text,
				// 2 shows the list in Unt.strglobe, and 3 shows a connection error. Other values
				// show only the title.
				switch(Unt.gprsst)
				{
					case 0:

						g.drawText("Loading....", Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH/2, p);

						break;
					case 1:

						g.drawText("Loading....", Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH/2, p);


						break;
					case 2:
						// The clip starts under the title and is six rows high, so rows scrolled
						// outside this window are cut off.
						Unt.setClip(g, Gunt.menuTextX, Gunt.menuTextY+Gunt.textSize+Gunt.textSize1, Gunt.menuTextW, Gunt.textSize*6+1);

						for (int i = 0; i < Unt.strglobe.length; i++)
						{
							// A row's place is its index minus select minus selectend, plus one.
							// With select 0 and no drag, row 0 sits one textSize below menuTextY
							// plus two textSize1; a selectend of 2 moves every row up two places.
							g.drawLine(Gunt.menuTextX, Gunt.menuTextY+(i-select-selectend+1)*Gunt.textSize+(Gunt.textSize-Gunt.textSize1)/2+Gunt.textSize1*2, Gunt.menuTextX+Gunt.menuTextW, Gunt.menuTextY+(i-select-selectend+1)*Gunt.textSize+Gunt.textSize1*2+(Gunt.textSize-Gunt.textSize1)/2, p);
							g.drawText(Unt.strglobe[i], Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY + (i-select-selectend+1)*Gunt.textSize +Gunt.textSize1*2 -1, p);
						}
						Unt.restoreSetClip(g);
						break;
					case 3:
						g.drawText("Connect Error...", Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH/2, p);
						break;
				}


				drawBtnSound(g, p);
				drawBtnMenuBtn(g, p);
				break;
			case MenuPage.ABOUT:
				p.setTextSize(Gunt.textSize);
				p.setTextAlign(Paint.Align.CENTER);
				p.setColor(Color.rgb(0x00,0x55,0xA5));
				g.drawText("ABOUT", Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.textSize, p);
				p.setTextSize(Gunt.textSize1);
				// Each line of StrText goes on its own row, one textSize1 apart, starting two
				// title heights below the top of the text area.
				if(StrText != null)
					for (int i = 0; i < StrText.length; i++)
					{
						g.drawText(StrText[i], Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY + Gunt.textSize*2 +i*Gunt.textSize1, p);
					}

				drawBtnSound(g, p);
				drawBtnMenuBtn(g, p);
				break;
			// The pause menu uses slots 1 to 4 of the right-hand column, not 0 to 3. With a button
			// 40 high and menuBtnY 100, Continue is centered at 120 and so covers 100 to 140;
			// KeyDown and KeyUp test the same slots.
			case MenuPage.STARTGAME:
				if(isKEY_CONTINUE)
					Unt.drawBitmap(g, p, IMG.imgmbtn1, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*1 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);
				else
					Unt.drawBitmap(g, p, IMG.imgmbtn2, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*1 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);

				if(isKEY_NEWMENU)
					Unt.drawBitmap(g, p, IMG.imgmbtn1, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*2 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);
				else
					Unt.drawBitmap(g, p, IMG.imgmbtn2, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*2 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);

				if(isKEY_MENU)
					Unt.drawBitmap(g, p, IMG.imgmbtn1, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*3 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);
				else
					Unt.drawBitmap(g, p, IMG.imgmbtn2, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*3 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);

				if(isKEY_EXIT)
					Unt.drawBitmap(g, p, IMG.imgmbtn1, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*4 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);
				else
					Unt.drawBitmap(g, p, IMG.imgmbtn2, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*4 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);

				p.setTextSize(Gunt.textSize);
				p.setTextAlign(Paint.Align.CENTER);



				p.setColor(Color.rgb(0x00,0x55,0xA5));
				// The label's x is the center of the button, whose right edge is at the screen
				// edge; its y is the slot's middle plus half the text size, less 5.
				g.drawText("Continue", w - IMG.imgmbtn1.getWidth()/2, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*1 - IMG.imgmbtn1.getHeight()/2+p.getTextSize()/2 -5, p);
				g.drawText("NewGAME", w - IMG.imgmbtn1.getWidth()/2, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*2 - IMG.imgmbtn1.getHeight()/2+p.getTextSize()/2 -5, p);
				g.drawText("MENU", w - IMG.imgmbtn1.getWidth()/2, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*3 - IMG.imgmbtn1.getHeight()/2+p.getTextSize()/2 -5, p);
				g.drawText("EXIT", w - IMG.imgmbtn1.getWidth()/2, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*4 - IMG.imgmbtn1.getHeight()/2+p.getTextSize()/2 -5, p);

				// The two mode choices of the main menu are drawn here again, and KeyUp handles
				// them the same way, so a new game in either mode can be chosen from the pause
				// menu.
				switch(w)
				{
					case 320:
						Unt.drawBitmap(g, p, IMG.imgcontinuousmode, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY, Unt.HCENTER | Unt.TOP);
						if(isKEY_ARL){
							Unt.drawBitmap(g, p, IMG.imgselect_btn2, Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY+Gunt.textSize1/2+IMG.imgcontinuousmode.getHeight(), Unt.RIGHT | Unt.VCENTER);
						}
						else{
							Unt.drawBitmap(g, p, IMG.imgselect_btn1, Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY+Gunt.textSize1/2+IMG.imgcontinuousmode.getHeight(), Unt.RIGHT | Unt.VCENTER);
						}

						p.setColor(Color.rgb(0, 80, 186));
						p.setTextAlign(Paint.Align.LEFT);
						p.setTextSize(Gunt.textSize1);
						g.drawText("CONTINUOUS MODE", Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY+Gunt.textSize1+ IMG.imgcontinuousmode.getHeight(), p);


						Unt.drawBitmap(g, p, IMG.imgarcademode, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY + Gunt.menuTextH/2, Unt.HCENTER | Unt.TOP);
						drawSelectLevel_320_240(g, p);
						if(isKEY_ARR){
							Unt.drawBitmap(g, p, IMG.imgselect_btn2, Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY + Gunt.menuTextH/2+IMG.imgarcademode.getHeight()+Gunt.textSize1/2, Unt.RIGHT | Unt.VCENTER);
						}
						else{
							Unt.drawBitmap(g, p, IMG.imgselect_btn1, Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY + Gunt.menuTextH/2+IMG.imgarcademode.getHeight()+Gunt.textSize1/2, Unt.RIGHT | Unt.VCENTER);
						}

						p.setColor(Color.rgb(0, 80, 186));
						p.setTextAlign(Paint.Align.LEFT);
						p.setTextSize(Gunt.textSize1);
						g.drawText("ARCADE MODE", Gunt.menuTextX+Gunt.menuTextW/4, Gunt.menuTextY+Gunt.menuTextH/2+IMG.imgarcademode.getHeight()+Gunt.textSize1, p);

						break;
					case 480:

					case 800:

					case 854:
						Unt.drawBitmap(g, p, IMG.imgcontinuousmode, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY, Unt.RIGHT | Unt.TOP);
						if(isKEY_ARL){
							Unt.drawBitmap(g, p, IMG.imgselect_btn1, Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH, Unt.RIGHT | Unt.BOTTOM);
						}
						else{
							Unt.drawBitmap(g, p, IMG.imgselect_btn2, Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH, Unt.RIGHT | Unt.BOTTOM);
						}

						Unt.drawBitmap(g, p, IMG.imgarcademode, Gunt.menuTextX + Gunt.menuTextW*3/4, Gunt.menuTextY, Unt.HCENTER | Unt.TOP);

						p.setColor(Color.rgb(0, 80, 186));
						p.setTextAlign(Paint.Align.CENTER);
						p.setTextSize(Gunt.textSize1);
						g.drawText("CONTINUOUS MODE", Gunt.menuTextX+Gunt.menuTextW/2-IMG.imgselect_btn1.getWidth()/2, Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight()/2+p.getTextSize()/2 -4, p);

						drawSelectLevel(g, p);
						if(isKEY_ARR){
							Unt.drawBitmap(g, p, IMG.imgselect_btn1, Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH, Unt.LEFT | Unt.BOTTOM);
						}
						else{
							Unt.drawBitmap(g, p, IMG.imgselect_btn2, Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH, Unt.LEFT | Unt.BOTTOM);
						}

						p.setColor(Color.rgb(0, 80, 186));
						p.setTextAlign(Paint.Align.CENTER);
						p.setTextSize(Gunt.textSize1);
						g.drawText("ARCADE MODE", Gunt.menuTextX+Gunt.menuTextW/2+IMG.imgselect_btn1.getWidth()/2, Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight()/2+p.getTextSize()/2 -4, p);

						break;

				}//end switch
				// No menuList column is drawn here; the four pause buttons take its place.
				drawBtnSound(g, p);
				break;
			case MenuPage.SCORECARD:

				p.setTextSize(Gunt.textSize);
				p.setTextAlign(Paint.Align.CENTER);
				p.setColor(Color.rgb(0x00,0x55,0xA5));
				g.drawText("SCORE CARD", Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+Gunt.textSize, p);


				// The final score is drawn with the number renderer owned by main.menuView.menu,
				// centered three title heights below the top of the text area.
				main.menuView.menu.drawnumber.paint(g, p, Panel.score, Gunt.menuTextX+ Gunt.menuTextW/2, Gunt.menuTextY + Gunt.textSize*3, Unt.HCENTER | Unt.TOP);

				// Here the arrow flags mean the pressed states of the MENU button in slot 1 and
				// the SUBMIT button in slot 2.
				if(isKEY_ARL)
					Unt.drawBitmap(g, p, IMG.imgmbtn1, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*1 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);
				else
					Unt.drawBitmap(g, p, IMG.imgmbtn2, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*1 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);
				if(isKEY_ARR)
					Unt.drawBitmap(g, p, IMG.imgmbtn1, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*2 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);
				else
					Unt.drawBitmap(g, p, IMG.imgmbtn2, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*2 - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);
				g.drawText("MENU", w - IMG.imgmbtn1.getWidth()/2, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*1 - IMG.imgmbtn1.getHeight()/2+p.getTextSize()/2 -5, p);
				g.drawText("SUBMIT", w - IMG.imgmbtn1.getWidth()/2, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*2 - IMG.imgmbtn1.getHeight()/2+p.getTextSize()/2 -5, p);

				drawBtnSound(g, p);

				break;
		}

	}

	/**
	 * Covers each locked arcade level with a mask and a lock in the wide 2x2 grid. Tile n is
	 * locked when GameData.level < n, so tile 0 is covered only when the value is negative. With
	 * GameData.level 1, tiles 2 and 3 are covered. Tiles 0 and 2 are right-aligned to the
	 * three-quarter x and tiles 1 and 3 left-aligned to it, and the second row starts half the
	 * arcade image's height lower.
	 */
	public void drawSelectLevel(Canvas g, Paint p)
	{
		if(GameData.level < 0){
			Unt.drawBitmap(g, p, IMG.imgmask[0],  Gunt.menuTextX + Gunt.menuTextW*3/4, Gunt.menuTextY, Unt.RIGHT | Unt.TOP);
			// The lock is centered on its tile and sits 10 pixels above the tile's bottom. Every
			// offset uses the size of imgmask[0], so all four masks are taken to be that size.
			Unt.drawBitmap(g, p, IMG.imglock,  Gunt.menuTextX + Gunt.menuTextW*3/4-IMG.imgmask[0].getWidth()/2, Gunt.menuTextY+IMG.imgmask[0].getHeight()-10, Unt.HCENTER | Unt.BOTTOM);
		}
		if(GameData.level < 1){
			Unt.drawBitmap(g, p, IMG.imgmask[1],  Gunt.menuTextX + Gunt.menuTextW*3/4, Gunt.menuTextY, Unt.LEFT | Unt.TOP);
			Unt.drawBitmap(g, p, IMG.imglock,  Gunt.menuTextX + Gunt.menuTextW*3/4+IMG.imgmask[0].getWidth()/2, Gunt.menuTextY+IMG.imgmask[0].getHeight()-10, Unt.HCENTER | Unt.BOTTOM);
		}
		if(GameData.level < 2){
			Unt.drawBitmap(g, p, IMG.imgmask[2],  Gunt.menuTextX + Gunt.menuTextW*3/4, Gunt.menuTextY+IMG.imgarcademode.getHeight()/2, Unt.RIGHT | Unt.TOP);
			Unt.drawBitmap(g, p, IMG.imglock,  Gunt.menuTextX + Gunt.menuTextW*3/4-IMG.imgmask[0].getWidth()/2, Gunt.menuTextY+IMG.imgarcademode.getHeight()/2+IMG.imgmask[0].getHeight()-10, Unt.HCENTER | Unt.BOTTOM);
		}
		if(GameData.level < 3){
			Unt.drawBitmap(g, p, IMG.imgmask[3],  Gunt.menuTextX + Gunt.menuTextW*3/4, Gunt.menuTextY+IMG.imgarcademode.getHeight()/2, Unt.LEFT | Unt.TOP);
			Unt.drawBitmap(g, p, IMG.imglock,  Gunt.menuTextX + Gunt.menuTextW*3/4+IMG.imgmask[0].getWidth()/2, Gunt.menuTextY+IMG.imgarcademode.getHeight()/2+IMG.imgmask[0].getHeight()-10, Unt.HCENTER | Unt.BOTTOM);
		}

	}

	/**
	 * The compact layout puts the same lock rule on four tiles in a single row at
	 * menuTextY+menuTextH/2. Their left edges are at center-2m, center-m, center and center+m,
	 * where m is the width of imgmask[0], and each lock is centered on its tile, 10 pixels below
	 * the top.
	 */
	public void drawSelectLevel_320_240(Canvas g, Paint p)
	{
		if(GameData.level < 0){
			Unt.drawBitmap(g, p, IMG.imgmask[0],  Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth()*2, Gunt.menuTextY + Gunt.menuTextH/2, Unt.LEFT | Unt.TOP);
			Unt.drawBitmap(g, p, IMG.imglock,  Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth()*3/2, Gunt.menuTextY + Gunt.menuTextH/2+10, Unt.HCENTER | Unt.TOP);
		}
		if(GameData.level < 1){
			Unt.drawBitmap(g, p, IMG.imgmask[1],  Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth(), Gunt.menuTextY + Gunt.menuTextH/2, Unt.LEFT | Unt.TOP);
			Unt.drawBitmap(g, p, IMG.imglock,  Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth()/2, Gunt.menuTextY + Gunt.menuTextH/2+10, Unt.HCENTER | Unt.TOP);
		}
		if(GameData.level < 2){
			Unt.drawBitmap(g, p, IMG.imgmask[2],  Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY + Gunt.menuTextH/2, Unt.LEFT | Unt.TOP);
			Unt.drawBitmap(g, p, IMG.imglock,  Gunt.menuTextX + Gunt.menuTextW/2+IMG.imgmask[0].getWidth()/2, Gunt.menuTextY + Gunt.menuTextH/2+10, Unt.HCENTER | Unt.TOP);
		}
		if(GameData.level < 3){
			Unt.drawBitmap(g, p, IMG.imgmask[3],  Gunt.menuTextX + Gunt.menuTextW/2+IMG.imgmask[0].getWidth(), Gunt.menuTextY + Gunt.menuTextH/2, Unt.LEFT | Unt.TOP);
			Unt.drawBitmap(g, p, IMG.imglock,  Gunt.menuTextX + Gunt.menuTextW/2+IMG.imgmask[0].getWidth()*3/2, Gunt.menuTextY + Gunt.menuTextH/2+10, Unt.HCENTER | Unt.TOP);
		}

	}

	/**
	 * 画音效按钮
	 * @param g
	 * @param p
	 */
	public void drawBtnSound(Canvas g, Paint p)
	{
		// Picks one of four bitmaps, on or off crossed with pressed or not, at (0,1). The sound
		// touch area in KeyDown and KeyUp uses the size of imgbtn_sound_open1 at that same spot.
		if(main.isSound)
		{
			if(isKEY_SOUND)
				Unt.drawBitmap(g, p, IMG.imgbtn_sound_open1, 0, 1, Unt.LEFT | Unt.TOP);
			else
				Unt.drawBitmap(g, p, IMG.imgbtn_sound_open2, 0, 1, Unt.LEFT | Unt.TOP);

		}else
		{
			if(isKEY_SOUND)
				Unt.drawBitmap(g, p, IMG.imgbtn_sound_close1, 0, 1, Unt.LEFT | Unt.TOP);
			else
				Unt.drawBitmap(g, p, IMG.imgbtn_sound_close2, 0, 1, Unt.LEFT | Unt.TOP);



		}
	}

	/**
	 * 画GOTOMENU
	 * @param g
	 * @param p
	 */
	public void drawBtnMenu(Canvas g, Paint p)
	{
		// Draws the menu icon right after the sound button, at the x of the sound bitmap's width.
		// The score card's KeyDown case tests this same rectangle.
		if(isKEY_MENU)
			Unt.drawBitmap(g, p, IMG.imgbtn_menu1, IMG.imgbtn_sound_open1.getWidth(), 1, Unt.LEFT | Unt.TOP);
		else
			Unt.drawBitmap(g, p, IMG.imgbtn_menu2, IMG.imgbtn_sound_open1.getWidth(), 1, Unt.LEFT | Unt.TOP);



	}
	/**
	 * Draws the menuList buttons right-aligned to the screen edge. Button i is vertically centered
	 * half a button above menuBtnY+i*h, so it covers menuBtnY+(i-1)*h to menuBtnY+i*h; with h 40
	 * and menuBtnY 100, button 0 covers 60 to 100. The touch tests use these same rectangles.
	 */
	public void drawBtnMenuBtn(Canvas g, Paint p)
	{
		p.setTextSize(Gunt.textSize);
		p.setTextAlign(Paint.Align.CENTER);
		p.setColor(Color.rgb(0x00,0x55,0xA5));
		for(int i= 0; i< menuList.length; i++)
		{
			// menuIndex counts from one, so 0 leaves every button in its released bitmap.
			if(i == menuIndex-1)
				Unt.drawBitmap(g, p, IMG.imgmbtn1, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*i - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);
			else
				Unt.drawBitmap(g, p, IMG.imgmbtn2, w, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*i - IMG.imgmbtn1.getHeight()/2, Unt.RIGHT | Unt.VCENTER);
			g.drawText(menuList[i], w - IMG.imgmbtn1.getWidth()/2, Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*i - IMG.imgmbtn1.getHeight()/2+Gunt.textSize/2 -5, p);

		}
	}
	/**
	 * Adding 24 before taking the remainder turns a frame that stepped one below 0 into the last
	 * frame: -1 becomes 23, then 23. Values from -24 to 23 end up in 0 to 23.
	 */
	public void setFrame(Sprite sprMan){
		Man.frame += 24;
		Man.frame %= 24;
		sprMan.setFrame(Man.frame);
	}

	/**
	 * Handles a touch-down. It only records what was pressed so paint can show it; the actions
	 * happen on release in KeyUp.
	 */
	public void KeyDown(MotionEvent event)
	{
		int x=(int)event.getX();
		int y=(int)event.getY();

		switch(menupage)
		{
			case MenuPage.MENU:
				switch(w){
				case 320:
					// These rectangles match where paint drew the compact images: the continuous
					// image is centered on the text area, and the four tiles are m wide starting
					// at center-2m. A tile sets the same flag whether it is locked or not.
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgcontinuousmode.getWidth()/2, Gunt.menuTextY, IMG.imgcontinuousmode.getWidth(), IMG.imgcontinuousmode.getHeight())){
						isKEY_ARL = true;
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth()*2, Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						isKEY_ARR = true;
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth(), Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						isKEY_ARR = true;
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						isKEY_ARR = true;
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2+IMG.imgmask[0].getWidth(), Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						isKEY_ARR = true;
					}
					break;
				case 480:

				case 800:

				case 854:
					// The wide layout accepts only the two select buttons here. KeyUp also accepts
					// the mode images and the tiles.
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgselect_btn1.getWidth(), Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight(), IMG.imgselect_btn1.getWidth(), IMG.imgselect_btn1.getHeight())){
						isKEY_ARL = true;
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight(), IMG.imgselect_btn1.getWidth(), IMG.imgselect_btn1.getHeight())){
						isKEY_ARR = true;
					}
					break;

				}

				// On a hit the method returns at once, so a press on a column button never also
				// sets the sound flag below.
				for(int i= 0; i< menuList.length; i++)
				{
					if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*i - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
					{
						menuIndex = i+1;
						return;
					}
				}
				break;
			case MenuPage.INSTRUCTIONS:
				if(indexStatus != 0 && Unt.CheckTouch(x, y, Gunt.menuTextX, Gunt.menuTextY+Gunt.menuTextH-IMG.imgalrow.getHeight(), IMG.imgalrow.getWidth(), IMG.imgalrow.getHeight()))
				{
					isKEY_ARL = true;
				}
				if(indexStatus != 4 && Unt.CheckTouch(x, y, Gunt.menuTextX+Gunt.menuTextW - IMG.imgarrow.getWidth(), Gunt.menuTextY+Gunt.menuTextH-IMG.imgarrow.getHeight(), IMG.imgarrow.getWidth(), IMG.imgarrow.getHeight()))
				{
					isKEY_ARR = true;
				}
				for(int i= 0; i< menuList.length; i++)
				{
					if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*i - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
					{
						menuIndex = i+1;
						return;
					}
				}
				break;
			case MenuPage.TOPSCORE:
				for(int i= 0; i< menuList.length; i++)
				{
					if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*i - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
					{
						menuIndex = i+1;
						return;
					}
				}
				break;
			case MenuPage.GLOBALSCORECARD:
				for(int i= 0; i< menuList.length; i++)
				{
					if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*i - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
					{
						menuIndex = i+1;
						return;
					}
				}
				// startY is recorded only when the touch missed every column button, so a drag has
				// to begin on the list area.
				startY = y;
				break;
			case MenuPage.ABOUT:
				for(int i= 0; i< menuList.length; i++)
				{
					if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*i - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
					{
						menuIndex = i+1;
						return;
					}
				}
				break;
			case MenuPage.STARTGAME:
				//continue
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*1 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					isKEY_CONTINUE = true;
					return;
				}

				//NEW GAME
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*2 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					isKEY_NEWMENU = true;
					return;
				}

				//MENU
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*3 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					isKEY_MENU = true;
					return;
				}
				//EXIT
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*4 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					isKEY_EXIT = true;
					return;
				}

				switch(w){
				case 320:
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgcontinuousmode.getWidth()/2, Gunt.menuTextY, IMG.imgcontinuousmode.getWidth(), IMG.imgcontinuousmode.getHeight())){
						isKEY_ARL = true;
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth()*2, Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						isKEY_ARR = true;
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth(), Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						isKEY_ARR = true;
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						isKEY_ARR = true;
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2+IMG.imgmask[0].getWidth(), Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						isKEY_ARR = true;
					}
					break;
				case 480:

				case 800:

				case 854:

					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgselect_btn1.getWidth(), Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight(), IMG.imgselect_btn1.getWidth(), IMG.imgselect_btn1.getHeight())){
						isKEY_ARL = true;
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight(), IMG.imgselect_btn1.getWidth(), IMG.imgselect_btn1.getHeight())){
						isKEY_ARR = true;
					}
					break;

				}
				break;

			case MenuPage.SCORECARD:
				// This rectangle is where drawBtnMenu would put the menu icon, just right of the
				// sound button.
				if(Unt.CheckTouch(x, y, IMG.imgbtn_sound_open1.getWidth(), 1, IMG.imgbtn_menu1.getWidth(), IMG.imgbtn_menu1.getHeight()))
				{
					isKEY_MENU = true;
				}

				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*1 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					isKEY_ARL = true;
					return;
				}
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*2 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					isKEY_ARR = true;
					return;
				}


				break;
		}
		// The sound button is checked for every screen, after the screen's own areas, unless a
		// return above ended the method first.
		if(Unt.CheckTouch(x, y, 0, 1, IMG.imgbtn_sound_open1.getWidth(), IMG.imgbtn_sound_open1.getHeight()))
		{
			isKEY_SOUND = true;

		}
	}

	/**
	 * Handles the release of a menuList button: it runs the entry work for the chosen page, then
	 * switches menupage. It returns true if a column button was hit, and then callers stop
	 * handling the touch.
	 */
	private boolean keyReturnMenu(int x, int y)
	{
		for(int i= 0; i< menuList.length; i++)
		{
			if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*i - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
			{
				switch(i)
				{
					case MenuPage.MENU:
						break;
					case MenuPage.INSTRUCTIONS:
						// The rotation demo steps Man.frame from 0, so it is reset before the
						// instructions are shown.
						Man.frame = 0;
						break;
					case MenuPage.TOPSCORE:
						break;
					case MenuPage.GLOBALSCORECARD:
						// Asks for the online scores; paint then shows what Unt.gprsst and
						// Unt.strglobe hold.
						Unt.dogetscore();
						break;
					case MenuPage.ABOUT:
						// The wrapped lines become StrText for the ABOUT page. The width passed is
						// three quarters of menuTextW, and the text is measured with menuView's
						// paint.
						StrText = Unt.format1("Did you know that fugu is a fatal delicacy? Now experience the same heart pounding but yet deliciously prepared menu of games @www.snowpeak.example What r u waiting for? Get hooked!", main.menuView.paint, Gunt.menuTextW*3/4);
						break;
					case MenuPage.EXIT:
						// Exit opens the exit dialog and returns while menupage is unchanged, so
						// the current page stays behind the dialog.
						menuIndex = 0;
						main.exitdialog();
						return true;
				}
				// The button index doubles as the page number, so menuList order must match the
				// menupage cases, as MenuPage's MENU to EXIT do. Exit returns above and never becomes
				// a page.
				menupage = i;
				menuIndex = 0;
				return true;
			}
		}

		// Clears the highlight from KeyDown even when the finger was lifted away from every
		// button.
		menuIndex = 0;
		return false;
	}

	/**
	 * Handles a touch release: it clears pressed flags, runs the action under the finger and
	 * toggles sound. The screen is chosen from the menupage that was current before this event.
	 */
	public void KeyUp(MotionEvent event)
	{
		int x=(int)event.getX();
		int y=(int)event.getY();

		switch(menupage)
		{
			case MenuPage.MENU:
				switch(w){
				case 320:
					// The flags are cleared before any hit test, so the pressed look ends even if
					// the finger slid off the button.
					isKEY_ARR = false;
					isKEY_ARL = false;
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgcontinuousmode.getWidth()/2, Gunt.menuTextY, IMG.imgcontinuousmode.getWidth(), IMG.imgcontinuousmode.getHeight()))
					{

						// Starting a game always follows the same order: set GameDraw mode and
						// level, zero Panel.score, rebuild the game with gm.onSetup, switch
						// menu.page to GAME_SCREEN, then start the thread. That way the thread
						// starts on a freshly set up game.
						GameDraw.mode = GameDraw.MODE_CON;
						GameDraw.level = 0;

						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth()*2, Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						GameDraw.level = 0;
						GameDraw.mode = GameDraw.MODE_ACD;

						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth(), Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						// A level tile starts a game only once it is unlocked, that is when
						// GameData.level is at least the tile's number. With GameData.level 0,
						// only tile 0 responds.
						if(GameData.level > 0)
						{
							GameDraw.level = 1;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 1)
						{
							GameDraw.level = 2;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2+IMG.imgmask[0].getWidth(), Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 2)
						{
							GameDraw.level = 3;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}
					break;
				case 480:

				case 800:

				case 854:
					isKEY_ARR = false;
					isKEY_ARL = false;
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgselect_btn1.getWidth(), Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight(), IMG.imgselect_btn1.getWidth(), IMG.imgselect_btn1.getHeight()))
					{

						GameDraw.mode = GameDraw.MODE_CON;
						GameDraw.level = 0;

						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight(), IMG.imgselect_btn1.getWidth(), IMG.imgselect_btn1.getHeight())){
						GameDraw.level = 0;
						GameDraw.mode = GameDraw.MODE_ACD;

						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					// Besides the select buttons, the wide layout also takes a tap on the
					// continuous image, which lies left of center, and on any of the four tiles of
					// the grid.
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgcontinuousmode.getWidth(), Gunt.menuTextY, IMG.imgcontinuousmode.getWidth(), IMG.imgcontinuousmode.getHeight()))
					{

						GameDraw.mode = GameDraw.MODE_CON;
						GameDraw.level = 0;

						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					// These four rectangles, each m by m at the three-quarter x and half an arcade
					// image lower for the second row, match the grid drawn by drawSelectLevel.
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW*3/4-IMG.imgmask[0].getWidth(), Gunt.menuTextY, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						GameDraw.level = 0;
						GameDraw.mode = GameDraw.MODE_ACD;
						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW*3/4, Gunt.menuTextY, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 0)
						{
							GameDraw.level = 1;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW*3/4-IMG.imgmask[0].getWidth(), Gunt.menuTextY + IMG.imgarcademode.getHeight()/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 1)
						{
							GameDraw.level = 2;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW*3/4, Gunt.menuTextY + IMG.imgarcademode.getHeight()/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 2)
						{
							GameDraw.level = 3;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}

					break;

				}
				// The column buttons are checked after the mode areas; a hit there changes page
				// and ends handling.
				if(keyReturnMenu(x, y))
					return;
				break;
			case MenuPage.INSTRUCTIONS:
				isKEY_ARL = false;
				isKEY_ARR = false;
				// Any release on this page restarts the rotation pose, because arrows and column
				// buttons both lead to a new demo.
				Man.frame = 0;
				// Paging is kept within 0..4 to match the five rows of instructionText, the five
				// pictures in paint, and the arrows drawn only when indexStatus is not 0 or 4.
				if(indexStatus != 0 && Unt.CheckTouch(x, y, Gunt.menuTextX, Gunt.menuTextY+Gunt.menuTextH-IMG.imgalrow.getHeight(), IMG.imgalrow.getWidth(), IMG.imgalrow.getHeight()))
				{
					indexStatus--;
				}
				if(indexStatus != 4 && Unt.CheckTouch(x, y, Gunt.menuTextX+Gunt.menuTextW - IMG.imgarrow.getWidth(), Gunt.menuTextY+Gunt.menuTextH-IMG.imgarrow.getHeight(), IMG.imgarrow.getWidth(), IMG.imgarrow.getHeight()))
				{
					indexStatus++;
				}
				if(keyReturnMenu(x, y))
					return;
				break;
			case MenuPage.TOPSCORE:
				if(keyReturnMenu(x, y))
					return;
				break;
			case MenuPage.GLOBALSCORECARD:
				// The drag ends, so the next drag measures from its own touch-down.
				startY = 0;
				if(keyReturnMenu(x, y))
					return;
				else{
					// The drag offset is added into select for good, and select is then clamped to
					// the rows of Unt.strglobe.
					if(selectend != 0)
					{
						select += selectend;
						if(select < 0)
						{ select = 0;}else if(select>Unt.strglobe.length-1){select = Unt.strglobe.length-1;}
						selectend = 0;
					}
				}
				break;
			case MenuPage.ABOUT:
				if(keyReturnMenu(x, y))
					return;
				break;
			case MenuPage.STARTGAME:


				// Every flag this page can set is cleared first, including the mode arrows used by
				// the choices further down.
				isKEY_CONTINUE = false;
				isKEY_NEWMENU = false;
				isKEY_ARL = false;
				isKEY_ARR = false;
				isKEY_MENU = false;
				isKEY_EXIT = false;
				//continue
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*1 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					// Continue stops and restarts the thread without calling onSetup, so the game
					// carries on from where it was.
					main.menuView.ThreadStop();
					main.menuView.menu.page = GAME_SCREEN;
					main.menuView.ThreadStart();
				}

				//NEW GAME
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*2 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					// New game calls onSetup again but keeps the current GameDraw mode and level,
					// so the same mode and level start over from a score of 0.
					Panel.score = 0;
					main.menuView.menu.gm.onSetup();
					main.menuView.menu.page = GAME_SCREEN;
					main.menuView.ThreadStart();
				}

				//MENU
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*3 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					// Returning here after the change keeps the mode areas below from acting on
					// the same touch.
					menupage = MenuPage.MENU;
					menuIndex = 0;
					return;
				}

				//EXIT
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*4 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					main.exitdialog();
					return;
				}

				switch(w){
				case 320:
					isKEY_ARR = false;
					isKEY_ARL = false;
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgcontinuousmode.getWidth()/2, Gunt.menuTextY, IMG.imgcontinuousmode.getWidth(), IMG.imgcontinuousmode.getHeight()))
					{

						GameDraw.mode = GameDraw.MODE_CON;
						GameDraw.level = 0;

						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth()*2, Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						GameDraw.level = 0;
						GameDraw.mode = GameDraw.MODE_ACD;

						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgmask[0].getWidth(), Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 0)
						{
							GameDraw.level = 1;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 1)
						{
							GameDraw.level = 2;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2+IMG.imgmask[0].getWidth(), Gunt.menuTextY + Gunt.menuTextH/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 2)
						{
							GameDraw.level = 3;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}
					break;
				case 480:

				case 800:

				case 854:
					isKEY_ARR = false;
					isKEY_ARL = false;
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgselect_btn1.getWidth(), Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight(), IMG.imgselect_btn1.getWidth(), IMG.imgselect_btn1.getHeight()))
					{

						GameDraw.mode = GameDraw.MODE_CON;
						GameDraw.level = 0;

						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2, Gunt.menuTextY+Gunt.menuTextH-IMG.imgselect_btn1.getHeight(), IMG.imgselect_btn1.getWidth(), IMG.imgselect_btn1.getHeight())){
						GameDraw.level = 0;
						GameDraw.mode = GameDraw.MODE_ACD;

						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW/2-IMG.imgcontinuousmode.getWidth(), Gunt.menuTextY, IMG.imgcontinuousmode.getWidth(), IMG.imgcontinuousmode.getHeight()))
					{

						GameDraw.mode = GameDraw.MODE_CON;
						GameDraw.level = 0;

						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW*3/4-IMG.imgmask[0].getWidth(), Gunt.menuTextY, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						GameDraw.level = 0;
						GameDraw.mode = GameDraw.MODE_ACD;
						Panel.score = 0;
						main.menuView.menu.gm.onSetup();
						main.menuView.menu.page = GAME_SCREEN;
						main.menuView.ThreadStart();
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW*3/4, Gunt.menuTextY, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 0)
						{
							GameDraw.level = 1;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW*3/4-IMG.imgmask[0].getWidth(), Gunt.menuTextY + IMG.imgarcademode.getHeight()/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 1)
						{
							GameDraw.level = 2;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}
					if(Unt.CheckTouch(x, y, Gunt.menuTextX + Gunt.menuTextW*3/4, Gunt.menuTextY + IMG.imgarcademode.getHeight()/2, IMG.imgmask[0].getWidth(), IMG.imgmask[0].getHeight())){
						if(GameData.level > 2)
						{
							GameDraw.level = 3;
							GameDraw.mode = GameDraw.MODE_ACD;

							Panel.score = 0;
							main.menuView.menu.gm.onSetup();
							main.menuView.menu.page = GAME_SCREEN;
							main.menuView.ThreadStart();
						}
					}

					break;

				}
				break;

			case MenuPage.SCORECARD:
				isKEY_MENU = false;
				isKEY_ARR = false;
				isKEY_ARL = false;
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*1 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{
					menupage = MenuPage.MENU;
					menuIndex = 0;
				}
				if(Unt.CheckTouch(x, y, w - IMG.imgmbtn1.getWidth(), Gunt.menuBtnY+IMG.imgmbtn1.getHeight()*2 - IMG.imgmbtn1.getHeight(), IMG.imgmbtn1.getWidth(), IMG.imgmbtn1.getHeight()))
				{

					// StrText is replaced with a notice before the submit dialog opens; the ABOUT
					// page shares this field and sets its own text again when it is entered.
					StrText = new String[]{
							"Submit your score to", "compete with gamers all", "around the globe. (This",
							"feature will depend on", "carrier networks and", "handset compatibility)"
					};
					main.showDialog(Main.DIALOG_SUBMIT);
					// gprsst goes back to 0 (loading) when the submit dialog is opened.
					Unt.gprsst = 0;
				}

				break;
		}


		// Releasing on the sound button flips main.isSound and starts or pauses the music player
		// to match, on any screen.
		if(Unt.CheckTouch(x, y, 0, 1, IMG.imgbtn_sound_open1.getWidth(), IMG.imgbtn_sound_open1.getHeight()))
		{
			isKEY_SOUND = false;
			main.isSound = !main.isSound;

			if(main.isSound){
				main.menuView.menu.mMediaPlayer.start();
			}else{
				main.menuView.menu.mMediaPlayer.pause();
			}

		}
	}

	/**
	 * Scrolls the online score list while a finger moves. Only selectend changes; select moves
	 * during a drag only to keep the sum from going below 0.
	 */
	public void KeyMove(MotionEvent event)
	{
		float x= event.getX();
		float y= event.getY();

		switch(menupage)
		{
			case MenuPage.GLOBALSCORECARD:
				switch(Unt.gprsst)
				{
					case 2:
						if(Unt.CheckTouch(x, y, Gunt.menuTextX, Gunt.menuTextY, Gunt.menuTextW, Gunt.menuTextH))
						{
							// The offset is the distance from startY in whole rows, truncated
							// toward zero. With textSize 20, a move of 45 pixels gives 2 and a
							// move of -19 gives 0.
							selectend =   (int)((y-startY)/Gunt.textSize);
							// Keeps select+selectend between 0 and the last row index. Going too
							// far up moves select, and going too far down cuts selectend back.
							if(select+selectend < 0)
							{
								select = -selectend;
							}else if(select+selectend>Unt.strglobe.length-1){
								selectend = Unt.strglobe.length-1-select;
							}
						}
						break;
				}
				break;
		}
	}


	// Draws a ground strip: an edge line followed by three filled bands of 3, 5 and 9 pixels.
	public void paintLine(Canvas g, Paint p,Point p1, Point p2)
	{
		// Each point's y is counted up from the bottom and turned into a screen y as h minus it.
		// The callers pass H minus a screen y, so when h equals H the screen y comes back
		// unchanged.
		int oy =0;
		// The strip is one pixel wider than its points at each end.
		int x1 = (int)p1.x-1;
		int y1 = h - (int)p1.y+oy;
		int x2 = (int)p2.x+1;
		int y2 = h - (int)p2.y+oy;
		LineH.setGroundColor(p,GameDraw.level, 0);
		// The post-increments draw the edge line at y1 and then move down one row, so the three
		// bands follow directly below it. The strip is 1+3+5+9 = 18 pixels thick, colored for the
		// current GameDraw.level.
		g.drawLine(x1, y1++, x2, y2++, p);
		LineH.setGroundColor(p,GameDraw.level, 1);
		Unt.fillRect(g, p, x1, y1, x2-x1, 3);
		y1+=3;
		LineH.setGroundColor(p,GameDraw.level, 2);
		Unt.fillRect(g, p, x1, y1, x2-x1, 5);
		y1+=5;
		LineH.setGroundColor(p,GameDraw.level, 3);
		Unt.fillRect(g, p, x1, y1, x2-x1, 9);
		y1+=9;


	}

	/**
	 * Instruction page 0: a rider moves right along a ground strip past a snowball at x+180. count
	 * picks the pose. Between 30 and 70 he is in the landing pose; from 100 up to 150 he is the
	 * jump-up image, whose bottom goes from 10 below the ground at 100 to 38 above it at 148; from
	 * 150 up to 210 he is the jump-down image; otherwise he is the run image at x+count-10.
	 */
	public void paintUDLR(Canvas g, Paint p)
	{
		paintLine(g, p, new Point(Gunt.menuTextX, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)), new Point(Gunt.menuTextX+Gunt.menuTextW, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)));
		Unt.drawBitmap(g, p, IMG.imgsnowball1, Gunt.menuTextX+180, Gunt.menuTextY+100 + Gunt.menuInTop + Gunt.textSize, Unt.HCENTER | Unt.BOTTOM);
		if(count > 30 && count < 70)
		{
			man.paintLandingForInst(g, p,Gunt.menuTextX + 15 + count, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize-20));
		}else if(count >= 100 && count < 150)
			Unt.drawBitmap(g, p, IMG.imgman_jumpup, Gunt.menuTextX + 15 + count, Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize - (count-110) , Unt.HCENTER | Unt.BOTTOM);
		else if(count >= 150 && count < 210)
			Unt.drawBitmap(g, p, IMG.imgman_jumpdown, Gunt.menuTextX + 15 + count, Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize - ( 160-count + 50), Unt.HCENTER | Unt.BOTTOM);
		else
			Unt.drawBitmap(g, p, IMG.imgman_run, Gunt.menuTextX + (count + -10) , Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize, Unt.LEFT | Unt.BOTTOM);
		// count goes up by 2 each frame and goes back to 0 once it passes menuTextX+menuTextW-50,
		// so the rider loops across the text area.
		count += 2;
		if(count > Gunt.menuTextX + Gunt.menuTextW - 50)
			count = 0;
	}

	/**
	 * 画旋转说明的图片
	 * @param g
	 * @param p
	 */
	public void paintRotation(Canvas g, Paint p)
	{
		// The character is drawn before Man.frame changes below, so each frame shows the pose from
		// the step before.
		man.paint(g, p, Gunt.menuTextX + 115, Gunt.menuTextY + 100 + Gunt.menuInTop);
		paintLine(g, p, new Point(Gunt.menuTextX, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)), new Point(Gunt.menuTextX+Gunt.menuTextW, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)));
		// Frames change only on even counts: +5 while count is 0 to 9, -10 while 10 to 29, +10
		// while 30 to 49 and -10 while 50 to 69, then frame 0 until 89. Starting at frame 0 this
		// swings to 5, to 19 (that is -5 wrapped), to 5, to 19, and back to 0.
		if(count < 10)
		{
			if(count % 2 == 0)
				Man.frame++;
		}else if(count < 30)
		{
			if(count % 2 == 0)
				Man.frame--;
		}else if(count < 50)
		{
			if(count % 2 == 0)
				Man.frame++;

		}else if(count < 70)
		{
			if(count % 2 == 0)
				Man.frame--;
		}else if(count < 90)
		{
			Man.frame = 0;
		}else{
			// Set to -1 so that the increment at the end makes the next cycle start at count 0. A
			// count of 90 or more carried over from paintUDLR also restarts the cycle here.
			count = -1;
			Man.frame = 0;
		}
		// Keeps Man.frame in 0 to 23 after a step below 0, in the same way as setFrame.
		Man.frame += 24;
		Man.frame %=24;
		count++;
	}

	/**
	 * 命令线的说明图片
	 * @param g
	 * @param p
	 */
	public void paintSignalLine(Canvas g, Paint p)
	{
		// Two ground strips with a gap from x+110 to x+150 show the edge that the cliff caption
		// warns about; the sign image stands at the start of the first strip.
		paintLine(g, p, new Point(Gunt.menuTextX+30, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)), new Point(Gunt.menuTextX+110, H - (Gunt.menuTextY + 100 + Gunt.textSize)));
		paintLine(g, p, new Point(Gunt.menuTextX+150, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)), new Point(Gunt.menuTextX+Gunt.menuTextW, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)));
		Unt.drawBitmap(g, p, IMG.imgsignal_1, Gunt.menuTextX+30, Gunt.menuTextY+100 + Gunt.menuInTop + Gunt.textSize, Unt.LEFT | Unt.BOTTOM);
	}

	/**
	 * 命令雪球的说明图片
	 * @param g
	 * @param p
	 */
	public void paintSignalSnowBall(Canvas g, Paint p)
	{
		paintLine(g, p, new Point(Gunt.menuTextX, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)), new Point(Gunt.menuTextX+Gunt.menuTextW, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)));
		// The sign is placed at one third of the width and the snowball at two thirds, both
		// standing on the ground line.
		Unt.drawBitmap(g, p, IMG.imgsignal_2, Gunt.menuTextX+Gunt.menuTextW/3, Gunt.menuTextY+100 + Gunt.menuInTop + Gunt.textSize, Unt.LEFT | Unt.BOTTOM);
		Unt.drawBitmap(g, p, IMG.imgsnowball1, Gunt.menuTextX+Gunt.menuTextW*2/3, Gunt.menuTextY+100 + Gunt.menuInTop + Gunt.textSize, Unt.LEFT | Unt.BOTTOM);
	}

	/**
	 * 画星星的说明图片
	 * @param g
	 * @param p
	 */
	public void paintSignalStar(Canvas g, Paint p)
	{
		paintLine(g, p, new Point(Gunt.menuTextX, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)), new Point(Gunt.menuTextX+Gunt.menuTextW, H - (Gunt.menuTextY + 100 + Gunt.menuInTop + Gunt.textSize)));
		// A single star stands on the ground, its left edge at the middle of the text area.
		Unt.drawBitmap(g, p, IMG.imggoldenstar, Gunt.menuTextX+Gunt.menuTextW/2, Gunt.menuTextY+100 + Gunt.menuInTop + Gunt.textSize, Unt.LEFT | Unt.BOTTOM);
	}

}
