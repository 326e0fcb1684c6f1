package com.obdarex.robinso.screen.island;

import static com.obdarex.robinso.screen.island.BoardPlayer.amount;
import static com.obdarex.robinso.screen.island.BoardPlayer.bean;
import static com.obdarex.robinso.screen.island.BoardPlayer.hero;
import static com.obdarex.robinso.screen.island.BoardPlayer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.service.GameService;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.map.MapManager;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * The hero walks into objects on the island and acts on them with the B button. The B button is
 * covered by the intro's dialog bar until the intro has played.
 */
@RunWith(RobolectricTestRunner.class)
public class IslandObjectsTest {

	private final Device device = new Device();
	private final BoardPlayer player = new BoardPlayer(device);
	/**
	 * Nothing in a frame answers an interrupt, so a frame that never ends is stopped outright.
	 */
	private final Timer watchdog = new Timer(true);

	@Before
	public void enterStage1AfterTheIntro() {
		player.enterStage1();
		player.watchScene();
	}

	@After
	public void mortalAgain() {
		watchdog.cancel();
		Dev.setHeroImmortal(false);
	}

	@Test
	public void eatTakeWoodAndStoneRefusedWhenExhaustedSleepAndVisitTheHut() {
		PersonDetails details = hero().getDetails();

		// Strawberries: life +30, hunger -30, the bush is stripped.
		details.addLife(-50);
		details.addHunger(50);
		GameObject bush = BoardPlayer.reachable(GameObjectType.BUSH_WILD_STRAWBERRIES);
		player.walkInto(bush);
		device.tapOn("eat");
		device.frames(2.5f);
		assertTrue(device.screen(), device.screen().contains("label \"Life: 80/100\""));
		assertTrue(device.screen(), device.screen().contains("label \"Hunger: 20/ 100\""));
		assertFalse(map().findAllByType(GameObjectType.BUSH_WILD_STRAWBERRIES).contains(bush));
		assertTrue(at(GameObjectType.BUSH_WITHOUT_STRAWBERRIES, bush.getPos()));

		// A fallen tree: one wood, the tree is gone, the task counts it.
		GameObject tree = BoardPlayer.reachable(GameObjectType.FALLEN_TREE);
		player.walkInto(tree);
		device.tapOn("bag");
		device.frames(2.5f);
		assertEquals(1, amount(PremitiveCraftingMaterial.WOOD));
		assertFalse(map().findAllByType(GameObjectType.FALLEN_TREE).contains(tree));
		assertTrue(device.screen(), device.screen().contains("label \"Find wood 1/5\""));

		// A high rock: one stone, the rock is low now.
		GameObject rock = BoardPlayer.reachable(GameObjectType.ROCK_HIGH);
		player.walkInto(rock);
		device.tapOn("bag");
		device.frames(2.5f);
		assertEquals(1, amount(PremitiveCraftingMaterial.STONE));
		assertFalse(map().findAllByType(GameObjectType.ROCK_HIGH).contains(rock));
		assertTrue(at(GameObjectType.ROCK_LOW, rock.getPos()));

		// Without energy he refuses anything but sleep.
		details.addEnergy(-100);
		GameObject next = BoardPlayer.reachable(GameObjectType.ROCK_HIGH);
		player.walkInto(next);
		device.tapOn("bag");
		assertTrue(device.screen(), device.screen().contains("\"I don't have any strange I need to sleep\""));
		device.frames(2.5f);
		assertEquals(1, amount(PremitiveCraftingMaterial.STONE));

		// A shelter: he sleeps 6 s out of sight, 20 energy twice.
		GameObject shelter = BoardPlayer.place(GameObjectType.SHELTER);
		player.walkInto(shelter);
		device.tapOn("pic/pad/b_button.png");
		assertTrue(device.screen(), device.screen().contains("\"sleeping ... \""));
		assertEquals(0, hero().getSprite().getColor().a, 0);
		device.frames(6.5f);
		assertEquals(40, details.getEnergy());
		assertEquals(1, hero().getSprite().getColor().a, 0);

		// The hut, just as night's monsters start arriving: in to map/home1.tmx with its own music, to
		// bed, out again where he went in.
		GameObject hut = BoardPlayer.place(GameObjectType.HUT);
		player.walkInto(hut);
		Vector2 entered = hero().getPos().cpy();
		Dev.setHeroImmortal(true);
		Thread board = Thread.currentThread();
		watchdog.schedule(new TimerTask() {
			@Override
			public void run() {
				board.stop();
			}
		}, 60000);
		bean(GameService.class).addMonsters();
		device.tapOn("open_exit");
		device.frames(1.5f);
		assertEquals("map/home1.tmx", MapManager.getCurrentMapPath());
		assertEquals(Arrays.asList("music/Small_Sleepy_Town_0.mp3"), device.musicPlaying());

		Rectangle bed = MapManager.getObject("bed").getRectangle();
		hero().setPos(bed.x + bed.width + 16, bed.y + 16);
		player.drag(-60, 0, 0.6f);
		device.tapOn("pic/pad/b_button.png");
		assertEquals(80, details.getEnergy());

		Rectangle exit = MapManager.getObject("exit").getRectangle();
		hero().setPos(exit.x + 16, exit.y + exit.height + 10);
		player.drag(0, 60, 0.6f);
		device.tapOn("pic/pad/b_button.png");
		device.frames(1.5f);
		assertEquals("map/island.tmx", MapManager.getCurrentMapPath());
		assertEquals(Arrays.asList("music/happy_adveture.mp3"), device.musicPlaying());
		assertEquals(entered, hero().getPos());
	}

	/**
	 * True when an object of that type stands at that place.
	 */
	private static boolean at(GameObjectType type, Vector2 pos) {
		for (GameObject object : map().findAllByType(type)) {
			if (object.getPos().epsilonEquals(pos, 1)) {
				return true;
			}
		}
		return false;
	}

}
