/*
 * Shared screen size, menu item indices, screen and scene identifiers, layout spacings and the
 * about text; several names share a value, such as STARTPLAY and CONTINUEPLAY.
 */
package com.zalnotia;

public interface Const {
	String aboutText	= "Did you know that fugu is a fatal delicacy? Now experience " +
							  "the same heart pounding but yet deliciously prepared menu of " +
							   "games @www.gamestudio.example What r u waiting for? Get hooked!";
	
	/**
	 * W and H copy Main.w and Main.h once, when this interface is first initialized; the literal
	 * ints are compile-time constants, inlined into the code that uses them.
	 */
	int W				= Main.w;												// View Width
	int H				= Main.h;												// View Height
	
	int VIEW_WORD_SIZE = 16;
	int VIEW_SLEEP_SPAN = 100;
	
	int btn_space = 20;
	
	int LT = 20;
	int HT = 17;
	int RT = 24;
	
	int LB = 36;
	
	int btn_space1 = 20; 
	int btn_space2 = 20;
	int btn_space3 = 20;
	int RB = 40;
	
	int HB = 33;

	
	int CONTINUEPLAY = 0;
	int STARTPLAY = 0;
	int GAMEPLAY = 1;
	int NEWGAME = 1;
	int SOUND = 3;
	int HOWPLAY = 2;
	int HV = 3;
	int HALLOFFAME = 5;
	int TOPSCORE = 4;
	int ABOUT = 6;
	int EXIT = 7;
	
	
	//----------------Game Screen----------------
	int MENU_SCREEN = 0;
	int GAME_SCREEN = 1;
	int EXIT_SCREEN = 2;
	
	//----------------Scene Screen----------------
	int SCENE_LOADING = 0;
	int SCENE_INTRO = 1;
	int SCENE_MENU1 = 2;
	int SCENE_MENU2 = 3;
	int SCENE_GAMEOVER = 4;
	int SCENE_SCORE = 5;
	int MAINMENU = 2;
}
