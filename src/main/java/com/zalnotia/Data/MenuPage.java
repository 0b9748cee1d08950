package com.zalnotia.Data;

/**
 * Screen codes of MenuDraw.menupage; MENU through EXIT match menu item order.
 */
public interface MenuPage  {
    /**游戏菜单*/
    public static final int MENU=0;
    /**帮助*/
    public static final int INSTRUCTIONS=1;
   /**个人排行榜*/
    public static final int TOPSCORE = 2;
    /**全球排行榜*/
    public static final int GLOBALSCORECARD = 3;
    /**关于*/
    public static final int ABOUT = 4;
    /**退出*/
    public static final int EXIT=5;
    /**启动画面*/ 
    public static final int LOADING=11;
    /**游戏开始*/
    public static final int STARTGAME=10;
    /**分数*/
    public static final int SCORECARD=14;

    /**   Menu_Y   菜单的下坐标*/
    public static final int MENU_Y = 50;
}
