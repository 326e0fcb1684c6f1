package com.obdarex.robinso.screen.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.Device;

/**
 * The start screen as the game shows it on the device stand-in after a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

	private final Device device = new Device();

	@Before
	public void start() {
		device.start();
	}

	@Test
	public void freshInstallOffersNewGameCreditsAndExitButNoContinue() {
		String screen = device.screen();
		assertTrue(screen, screen.startsWith("screen StartScreen\n"));
		assertTrue(screen, screen.contains("button \"New Game\""));
		assertTrue(screen, screen.contains("button \"Credits\""));
		assertTrue(screen, screen.contains("button \"Exit\""));
		assertFalse(screen, screen.contains("Continue"));
	}

	@Test
	public void exitEndsTheActivity() {
		int[] exit = centre(device.screen(), "Exit");
		device.tap(exit[0], exit[1]);
		assertTrue(device.finished());
	}

	/**
	 * The centre of the button with that text, read from the screen as the device prints it.
	 */
	private static int[] centre(String screen, String text) {
		Matcher m = Pattern.compile("button \"" + Pattern.quote(text) + "\" at (-?\\d+),(-?\\d+) size (\\d+)x(\\d+)").matcher(screen);
		assertTrue(screen, m.find());
		return new int[] { Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(3)) / 2,
				Integer.parseInt(m.group(2)) + Integer.parseInt(m.group(4)) / 2 };
	}
}
