/*
 * Plays a game to its end through a Device. It opens stage 1, then reaches into the running game
 * through ApplicationContext beans to drain the hero's life and place a wolf beside him. It waits
 * for the end screen and checks that the time shown comes from the game's own clock. The beans are
 * read only after the board is up, and the wolf must appear on the map before it can be moved.
 */
package com.obdarex.robinso.screen.startup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.tools.TimeHelper;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;

import device.Device;

/**
 * The end screen after the hero's life runs out: "Game Over" and the play time, then a tap after
 * a second goes to the stage choice.
 */
@RunWith(RobolectricTestRunner.class)
public class EndScreenTest {

	private final Device device = new Device();

	@Test
	public void aWolfTakesTheLastLifeThenGameOverShowsThePlayTimeAndATapAfterASecondOpensTheStageChoice() {
		device.start();
		device.tapOn("New Game");
		playUntil("ChooseStageScreen");
		device.tapOn("1");
		playUntil("BoardScreen");

		GameService game = ApplicationContext.getBean(GameService.class);
		Hero hero = game.getHero();
		// Takes 99.5 off the hero's life so that the wolf, once beside him, can end the game
		// within playUntil's frame limit.
		hero.getDetails().addLife(-99.5f);
		game.addMonster(1, MonsterType.WOLF);
		// The wolf comes onto the map a frame later, somewhere; it is brought next to the hero.
		Movable wolf = null;
		// Plays up to 30 frames while searching the map's people for a wolf; within a frame, the
		// last wolf found is kept.
		for (int i = 0; i < 30 && wolf == null; i++) {
			device.frame();
			for (Movable person : ApplicationContext.getBean(MapService.class).getAllPeople()) {
				if (person instanceof MonsterObject && ((MonsterObject) person).getMonsterDetails().getType() == MonsterType.WOLF) {
					wolf = person;
				}
			}
		}
		assertNotNull(wolf);
		// Puts the wolf 20 to the right of the hero at the same y.
		wolf.setPos(hero.getPos().x + 20, hero.getPos().y);
		playUntil("EndScreen");

		String end = device.screen();
		assertTrue(end, end.contains("label \"Game Over\""));
		// The expected text comes from TimeHelper.formatHHMMSS applied to the game's time, so the
		// check holds however long the game took.
		assertTrue(end, end.contains("label \"" + TimeHelper.formatHHMMSS(game.getGameTime()) + "\""));

		// Waits a second of real time first, since the end screen takes a tap only after a second.
		device.frames(1);
		device.tap(400, 240);
		device.frame();
		String choice = device.screen();
		assertTrue(choice, choice.startsWith("screen ChooseStageScreen\n"));
		assertTrue(choice, choice.contains("button \"1\""));
	}

	private void playUntil(String screen) {
		for (int i = 0; i < 600 && !device.screen().startsWith("screen " + screen + "\n"); i++) {
			device.frame();
		}
		assertTrue(device.screen(), device.screen().startsWith("screen " + screen + "\n"));
	}
}
