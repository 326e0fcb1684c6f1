/*
 * Starts the app on the Device and goes New Game, then stage 1, until the island board shows,
 * keeping the first start menu text for later comparison. One test opens Options to check that it
 * pauses, that Continue resumes and that Exit returns to a start menu equal to the first one. The
 * other test changes the game, saves it, starts the activity again and checks that Continue brings
 * back wood, life, position, play time and the unlocked stage. playUntil advances frames until a
 * named screen is shown.
 */
package com.obdarex.robinso.screen.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.math.Vector2;
import com.nornevel.bus.EventBus;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.inventory.factory.ItemFactory;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.ItemPickedUpEvent;
import com.obdarex.robinso.screen.stage.service.MissionsService;

import device.Device;

/**
 * The Options menu of the island board: it pauses the game and offers continue, save and exit to
 * the main menu; a save outlives the activity and Continue brings the game back.
 */
@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {

	/**
	 * Groups 1 to 3 are hours, minutes and seconds of the play timer button.
	 */
	private static final Pattern TIMER = Pattern.compile("button \"(\\d\\d):(\\d\\d):(\\d\\d)\"");

	private final Device device = new Device();
	/**
	 * Taken before any game exists, so it has no Continue button and is the reference for the menu
	 * after Exit.
	 */
	private String freshStart;

	@Before
	public void start() {
		device.start();
		freshStart = device.screen();
		device.tapOn("New Game");
		playUntil("ChooseStageScreen");
		device.tapOn("1");
		playUntil("BoardScreen");
	}

	@Test
	public void optionsPausesTheGameContinueResumesItAndExitGoesToTheStartMenu() {
		GameService game = ApplicationContext.getBean(GameService.class);

		device.tapOn("Options");
		// The pause is checked right after the tap, before any frame runs.
		assertTrue(game.isGamePaused());
		// The menu needs frames before its buttons show on the screen.
		device.frames(0.6f);
		String menu = device.screen();
		assertTrue(menu, menu.contains("button \"Continue\""));
		assertTrue(menu, menu.contains("button \"Save game\""));
		assertTrue(menu, menu.contains("button \"Exit to main menu\""));

		device.tapOn("Continue");
		assertTrue(game.isGameRuning());
		assertFalse(device.screen(), device.screen().contains("Save game"));

		device.tapOn("Options");
		device.frames(0.6f);
		device.tapOn("Exit to main menu");
		device.frame();
		String start = device.screen();
		assertTrue(start, start.startsWith("screen StartScreen\n"));
		// Nothing has been saved in this test, so the start menu offers no Continue.
		assertFalse(start, start.contains("Continue"));
		// the start menu as a fresh start shows it, not at the board's zoom
		assertEquals(freshStart, start);
	}

	@Test
	public void aSavedGameContinuesAfterANewStartOfTheActivity() {
		GameService game = ApplicationContext.getBean(GameService.class);
		MissionsService missions = ApplicationContext.getBean(MissionsService.class);
		Hero hero = game.getHero();
		// Two pieces of wood picked up as the game picks them up, a wound, a step aside, and stage 2
		// unlocked as finishing stage 1 would unlock it.
		for (int i = 0; i < 2; i++) {
			Item wood = ItemFactory.createWood(1);
			game.getInventory().addItem(wood);
			EventBus.inform(new ItemPickedUpEvent(wood));
		}
		// Life goes from 100 to 70, the value checked after loading.
		hero.getDetails().addLife(-30);
		// Whole-pixel coordinates let the loaded position be compared exactly at the end.
		Vector2 pos = new Vector2((int) hero.getPos().x + 64, (int) hero.getPos().y);
		hero.setPos(pos.x, pos.y);
		// Unlocking the current mission is what makes the stage 2 button appear on the choice
		// screen after loading.
		game.getLastSave().setMissionUnlocked(missions.getCurrentMission());
		// Two seconds of play make the saved game time at least 2.
		device.frames(2);

		device.tapOn("Options");
		device.frames(0.6f);
		device.tapOn("Save game");
		assertFalse(device.screen(), device.screen().contains("Save game"));
		long saved = game.getGameTime();
		assertTrue(saved >= 2);

		// Starting again while a save exists makes the start menu offer Continue.
		device.start();
		String start = device.screen();
		assertTrue(start, start.contains("button \"Continue\""));
		device.tapOn("Continue");
		assertTrue(device.screen(), device.screen().contains("button \"Loading\""));
		playUntil("ChooseStageScreen");
		String choice = device.screen();
		assertTrue(choice, choice.contains("button \"Continue\""));
		assertTrue(choice, choice.contains("button \"1\""));
		assertTrue(choice, choice.contains("button \"2\""));
		// Only stage 1's mission was unlocked, so the choice stops at stage 2.
		assertFalse(choice, choice.contains("button \"3\""));

		device.tapOn("Continue");
		playUntil("BoardScreen");
		// The play time shows from the first tick of the timer, a second in.
		device.frames(1.2f);
		String board = device.screen();
		assertTrue(board, board.contains("label \"Stage 1\""));
		assertTrue(board, board.contains("label \"Find wood 2/5\""));
		assertTrue(board, board.contains("label \"Life: 70/100\""));
		Matcher timer = TIMER.matcher(board);
		assertTrue(board, timer.find());
		// Only minutes and seconds are compared with the saved seconds, e.g. 00:00:03 gives 3,
		// which is at least 2.
		assertTrue(board, Integer.parseInt(timer.group(2)) * 60 + Integer.parseInt(timer.group(3)) >= saved);

		GameService continued = ApplicationContext.getBean(GameService.class);
		assertTrue(continued.getInventory().hasAmount(2, PremitiveCraftingMaterial.WOOD));
		// Checking 2 true and 3 false pins the amount of wood to exactly 2.
		assertFalse(continued.getInventory().hasAmount(3, PremitiveCraftingMaterial.WOOD));
		assertEquals(pos, continued.getHero().getPos());
	}

	private void playUntil(String screen) {
		// Stops after 600 frames, so a screen that never comes fails the assertion below with the
		// screen text as its message.
		for (int i = 0; i < 600 && !device.screen().startsWith("screen " + screen + "\n"); i++) {
			device.frame();
		}
		assertTrue(device.screen(), device.screen().startsWith("screen " + screen + "\n"));
	}
}
