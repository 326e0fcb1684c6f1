package com.obdarex.robinso.screen.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.monster.action.RemoveMonsterAnimation;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.domain.Movable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * Time on the island: day and night, hunger, regrowth. Real time, as the player waits.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeTest {

	private static final String HUNGRY = "button \"I'm hungry. I need to eat something.\"";
	private static final String DARK = "button \"It's getting dark..\"";

	private final Device device = new Device();
	private final BoardPlayer player = new BoardPlayer(device);

	@After
	public void mortalAgain() {
		Dev.setHeroImmortal(false);
	}

	/**
	 * Night falls with the hero's speech bubble, beetles of the stage 1 tasks and the wolf howl, and
	 * day returns; hunger rises every 30 s with the warning at 80; a taken fallen tree and an eaten
	 * bush grow back after 2 minutes.
	 */
	@Test
	public void nightFallsAndPassesWhileHungerRisesAndTheIslandRegrows() {
		player.enterStage1();
		GameService game = BoardPlayer.bean(GameService.class);
		MapService map = BoardPlayer.bean(MapService.class);
		PersonDetails hero = game.getPersonDetails();
		device.forgetSounds();
		// a beetle that finds the hero kills him in seconds; here he waits for the day instead of
		// fighting, so the game's own switch keeps him alive
		Dev.setHeroImmortal(true);
		hero.addHunger(35);
		// the hero has taken a fallen tree and eaten a bush bare
		map.remove(map.findAllByType(GameObjectType.FALLEN_TREE).get(0));
		map.change(map.findAllByType(GameObjectType.BUSH_WILD_STRAWBERRIES).get(0), GameObjectType.BUSH_WITHOUT_STRAWBERRIES);
		assertEquals(39, map.count(GameObjectType.FALLEN_TREE));
		assertEquals(1, map.count(GameObjectType.BUSH_WITHOUT_STRAWBERRIES));

		// time stands while the ghost speaks, then the first half minute makes the hero hungrier
		assertTrue(player.playUntil(30, game::isGameRuning));
		assertTrue(player.playUntil(15, () -> hero.getHunger() == 50));
		device.frame();
		String screen = device.screen();
		assertTrue(screen, screen.contains("label \"Hunger: 50/ 100\""));
		assertFalse(screen, screen.contains(HUNGRY));

		assertTrue(player.playUntil(50, () -> device.screen().contains(DARK)));
		assertTrue(device.soundsPlayed().contains("sound/wolf_howling.wav"));
		assertTrue(player.playUntil(15, () -> beetles(map.getAllPeople()) == 200));
		assertEquals(200, monsters(map));
		assertTrue(tinted(map));
		assertTrue(player.playUntil(4, () -> !device.screen().contains(DARK)));

		assertTrue(player.playUntil(60, () -> hero.getHunger() >= 80));
		assertEquals(80, hero.getHunger());
		assertTrue(player.playUntil(2, () -> device.screen().contains(HUNGRY)));

		assertTrue(player.playUntil(70, () -> !tinted(map)));
		// the beetles in view fade out; those out of view fade when next seen
		device.frames(1.5f);
		assertEquals(0, beetles(map.getStore().getData("ViewDynamicStore")));
		for (Movable person : map.getAllPeople()) {
			if (person instanceof MonsterObject) {
				assertTrue(((MonsterObject) person).hasActionByType(RemoveMonsterAnimation.class));
			}
		}

		assertTrue(player.playUntil(30, () -> map.count(GameObjectType.FALLEN_TREE) == 40));
		assertEquals(0, map.count(GameObjectType.BUSH_WITHOUT_STRAWBERRIES));
	}

	private int beetles(java.util.List<Movable> people) {
		int beetles = 0;
		for (Movable person : people) {
			if (person instanceof MonsterObject && ((MonsterObject) person).getMonsterDetails().getType() == MonsterType.BETTLE) {
				beetles++;
			}
		}
		return beetles;
	}

	private int monsters(MapService map) {
		int monsters = 0;
		for (Movable person : map.getAllPeople()) {
			monsters += person instanceof MonsterObject ? 1 : 0;
		}
		return monsters;
	}

	/**
	 * Whether the objects in view are drawn darker, as at night.
	 */
	private boolean tinted(MapService map) {
		for (Movable shown : map.getStore().getData("ViewDynamicStore")) {
			if (shown instanceof GameObject && ((GameObject) shown).getType() == GameObjectType.PALM) {
				return shown.getSprite().getColor().r < 0.7f;
			}
		}
		throw new AssertionError("no palm in view");
	}
}
