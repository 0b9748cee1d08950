package com.zalnotia;

import com.zalnotia.gamepackage.Unt;

/**
 * Background logic loop for the game view. page selects the state: 1 runs game logic, 3 ends the
 * thread, and any other value idles.
 */
public class MenuLogicThread extends Thread {
	MySurfaceView menuView;
	long startTime;
	long lastTime;
	/** Written by the setters from other threads, so volatile: the loop sees each change. */
	volatile int page;

	public MenuLogicThread(MySurfaceView menu) {
		menuView = menu;
	}

	@Override
	public void run() {
		while (true) {

			startTime = Unt.calcFirstTime();
			switch (page) {
			case 1:
				// Locks on menu so logic updates do not run at the same time as other code
				// synchronised on the same object.
				synchronized (menuView.menu) {
					menuView.menu.gm.Logic();
				}
				break;
			case 3:
				// Returns straight away; the thread cannot be resumed after this.
				return;
			}

			// Keep each tick at least 100 ms long
			lastTime = Unt.calcFirstTime() - startTime;
			if (lastTime < Const.VIEW_SLEEP_SPAN) {
				// Sleeps the rest of the tick. For example, 30 ms of work means a 70 ms sleep.
				// Ticks longer than 100 ms run back to back with no sleep.
				lastTime = Const.VIEW_SLEEP_SPAN - lastTime;
				try {
					Thread.sleep(lastTime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public void setState() {
		page = 1;
	}

	public void setStop() {
		page = 0;
	}

	public void setDelete() {
		page = 3;
	}
}
