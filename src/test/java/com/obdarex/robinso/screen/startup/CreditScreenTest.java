package com.obdarex.robinso.screen.startup;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * The credits reached from the start menu: the names pass one after another and a tap after 3 s
 * goes back to the start menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditScreenTest {

	private final Device device = new Device();

	@Before
	public void start() {
		device.start();
	}

	@Test
	public void creditsPassOneAfterAnotherAndATapAfterThreeSecondsReturnsToTheStartMenu() {
		device.tapOn("Credits");
		device.frames(1);
		String first = device.screen();
		assertTrue(first, first.startsWith("screen CreditScreen\n  button \"DIRECTED BY\""));
		assertTrue(first, first.contains("button \"Game team\""));

		// Before 3 s a tap does not end the credits.
		device.tap(400, 240);
		assertTrue(device.screen().startsWith("screen CreditScreen\n"));

		// A resize, as on a turn of the device, keeps the pace of the credits.
		Gdx.app.getApplicationListener().resize(Device.WIDTH, Device.HEIGHT);
		device.frames(4.5f);
		String second = device.screen();
		assertTrue(second, second.startsWith("screen CreditScreen\n  button \"DESIGN\""));

		device.tap(400, 240);
		device.frame();
		String back = device.screen();
		assertTrue(back, back.startsWith("screen StartScreen\n"));
		assertTrue(back, back.contains("button \"New Game\""));
	}
}
