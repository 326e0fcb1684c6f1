/*
 * Drives the game only through a Device. Taps find their target in the text that screen() lists,
 * playUntil plays frames until that text is headed by the named screen class, and place reads a
 * listed item's position and size back out of that text.
 */
package com.obdarex.robinso.screen.stage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * New Game leads through the loading banner to the stage choice, which offers what a new game
 * has unlocked; a stage number opens its island board, Exit goes back to the start menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseStageScreenTest {

	private final Device device = new Device();

	@Before
	public void start() {
		device.start();
	}

	@Test
	public void newGameShowsLoadingThenOnlyStageOneOfTheIslandAndExitReturnsToTheStartMenu() {
		device.tapOn("New Game");
		String loading = device.screen();
		// Right after the tap the game still shows StartScreen, now with the Loading banner; the
		// stage choice comes only after more frames.
		assertTrue(loading, loading.startsWith("screen StartScreen\n"));
		assertTrue(loading, loading.contains("button \"Loading\""));

		playUntil("ChooseStageScreen");
		String choice = device.screen();
		assertTrue(choice, choice.contains("label \"Choose stage\""));
		assertTrue(choice, choice.contains("button \"Island\""));
		assertTrue(choice, choice.contains("button \"1\""));
		assertFalse(choice, choice.contains("button \"2\""));
		assertFalse(choice, choice.contains("button \"Cave\""));
		assertFalse(choice, choice.contains("Continue"));

		device.tapOn("Exit");
		device.frame();
		String start = device.screen();
		assertTrue(start, start.startsWith("screen StartScreen\n"));
		assertTrue(start, start.contains("button \"New Game\""));
	}

	@Test
	public void stageOneOpensTheIslandBoardWithItsMissionTopLeftOnScreen() {
		device.tapOn("New Game");
		playUntil("ChooseStageScreen");
		device.tapOn("1");
		playUntil("BoardScreen");
		device.frame();

		String board = device.screen();
		int[] stage = place(board, "label \"Stage 1\"");
		int[] task = place(board, "label \"Find wood 0/5\"");
		// The bounds 400 and 240 are half of the 800x480 screen, so both labels must lie in its
		// top left quarter. The task must also lie lower than the stage, since y grows downward.
		assertTrue(board, stage[0] >= 0 && stage[1] >= 0 && stage[0] + stage[2] <= 400 && stage[1] + stage[3] <= 240);
		assertTrue(board, task[0] >= 0 && task[1] > stage[1] && task[0] + task[2] <= 400 && task[1] + task[3] <= 240);
	}

	private void playUntil(String screen) {
		// Plays at most 600 frames, about 20 s at the device's 30 a second; after that the
		// assertion fails and shows the screen that was reached.
		for (int i = 0; i < 600 && !device.screen().startsWith("screen " + screen + "\n"); i++) {
			device.frame();
		}
		assertTrue(device.screen(), device.screen().startsWith("screen " + screen + "\n"));
	}

	/**
	 * x, y, width and height in screen pixels of what screen() lists as shown.
	 */
	private static int[] place(String screen, String shown) {
		// Matches a screen() line such as label "Stage 1" at 12,8 size 90x20 and returns {12, 8,
		// 90, 20}. Pattern.quote keeps the text's quotes and spaces literal.
		Matcher m = Pattern.compile(Pattern.quote(shown) + " at (-?\\d+),(-?\\d+) size (\\d+)x(\\d+)").matcher(screen);
		assertTrue(shown + " on\n" + screen, m.find());
		return new int[] { Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
				Integer.parseInt(m.group(4)) };
	}
}
