/*
 * Takes its screen size and steps from system properties and launches Main at the host's normal
 * 100 ms pace. After each step it draws one frame and saves the screen, so the PNG files follow
 * the steps in order.
 */
package com.zalnotia;

import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): runs Main in Robolectric at -Dsize (800x480 unless given), plays
 * -Dsteps and writes the screen to target/start/NN-step.png after each step; the title of a dialog
 * that shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		String[] size = System.getProperty("size", "800x480").split("x");
		int w = Integer.parseInt(size[0]), h = Integer.parseInt(size[1]);
		// The layout is landscape when wider than tall and portrait otherwise, so -Dsize=480x800
		// runs upright.
		RuntimeEnvironment.setQualifiers("w" + w + "dp-h" + h + "dp-" + (w > h ? "land" : "port") + "-mdpi");
		Host host = new Host();
		File dir = new File("target/start");
		int n = 0;
		host.frames(1);
		host.save(new File(dir, String.format("%02d-start.png", n++)));
		// With no -Dsteps, or with a trailing ";", a step is empty and is skipped below with no
		// frame and no file.
		for (String step : System.getProperty("steps", "").split(";")) {
			String[] a = step.trim().split("\\s+");
			switch (a[0]) {
			case "wait":
				host.frames(Integer.parseInt(a[1]));
				break;
			case "tap":
				host.tap(Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				break;
			case "down":
				host.touch(MotionEvent.ACTION_DOWN, Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				break;
			case "move":
				host.touch(MotionEvent.ACTION_MOVE, Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				break;
			case "up":
				host.touch(MotionEvent.ACTION_UP, Integer.parseInt(a[1]), Integer.parseInt(a[2]));
				break;
			case "back":
				host.back();
				break;
			case "button":
				// "button " is 7 characters long, so "button Ok" clicks Ok, and a label with
				// spaces stays whole.
				host.button(step.trim().substring(7));
				break;
			case "fill":
				// A fill step may leave out either field, and that field is then typed as empty.
				host.fill(a.length > 1 ? a[1] : "", a.length > 2 ? a[2] : "");
				break;
			case "":
				continue;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			host.frames(1);
			// Numbering runs on from 00-start, so a first step "tap 400 240" saves
			// 01-tap_400_240.png.
			host.save(new File(dir, String.format("%02d-%s.png", n++, String.join("_", a))));
			if (Host.dialog() != null && Host.dialog().isShowing())
				System.out.println("after " + step.trim() + ": dialog \"" + shadowOf(Host.dialog()).getTitle() + "\"");
		}
		host.close();
	}
}
