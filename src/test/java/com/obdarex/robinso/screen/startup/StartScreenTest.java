/*
 * Each test gets a freshly started Device. It either reads the start menu from the screen()
 * listing or checks that the activity finishes.
 */
package com.obdarex.robinso.screen.startup;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
		// Matches Continue anywhere in the listing, so no button or label may contain that word.
		assertFalse(screen, screen.contains("Continue"));
	}

	@Test
	public void exitEndsTheActivity() {
		device.tapOn("Exit");
		// tapOn plays frames after the tap, so Exit has already been handled by the time
		// finished() is asked.
		assertTrue(device.finished());
	}
}
