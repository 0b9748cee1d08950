/*
 * Static layout and motion values shared across the game: text sizes, sprite size and speed
 * limits, and bar and menu positions, all zero until assigned.
 */
package com.zalnotia.Data;

/**
 * 通用参数
 *
 */
public class Gunt {
	public static int textSize;
	public static int textSize1;
	public static int spaceMoveH=0;
	public static int spaceMove=0;
	public static int spriteW,spriteH,MaxspeedX,MaxspeedY;
	public static int spriteX=0;
	public static  int barLeft,barTop,menuTextX,menuTextY,menuTextW,menuTextH,menuInTop,menuBtnY;
	public static float speedSceX,speedSceY;

}
