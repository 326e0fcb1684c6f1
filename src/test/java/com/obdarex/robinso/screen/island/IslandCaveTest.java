package com.obdarex.robinso.screen.island;

import static com.obdarex.robinso.screen.island.BoardPlayer.amount;
import static com.obdarex.robinso.screen.island.BoardPlayer.bean;
import static com.obdarex.robinso.screen.island.BoardPlayer.hero;
import static com.obdarex.robinso.screen.island.BoardPlayer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.inventory.domain.Weapon;
import com.obdarex.robinso.screen.island.service.GameService;
import com.badlogic.gdx.math.Vector2;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.map.MapManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * Through the cave exit into the caves, mining, eating a cave flower, the caves' story scenes and
 * touching the diamond. The cave exit is put on the map through the game's object factory, as
 * the scene that places it does; the diamond comes from the caves' scene.
 */
@RunWith(RobolectricTestRunner.class)
public class IslandCaveTest {

	private final Device device = new Device();
	private final BoardPlayer player = new BoardPlayer(device);

	@Before
	public void enterStage1AfterTheIntro() {
		player.enterStage1();
		player.watchScene();
	}

	@After
	public void mortalAgain() {
		Dev.setHeroImmortal(false);
	}

	@Test
	public void theCaveExitLeadsToTheCavesWhereStoneNeedsAHammerFlowersFeedAndTheDiamondEndsTheStory() {
		// The cave exit: the ghost speaks, then the caves, where he speaks again.
		player.walkInto(BoardPlayer.place(GameObjectType.CAVE_EXIT));
		device.tapOn("pic/pad/b_button.png");
		player.watchScene();
		player.watchScene();
		assertEquals("map/caves2.tmx", MapManager.getCurrentMapPath());
		assertTrue(map().count(GameObjectType.ROCK_STALACTITE_HIGH) > 0);

		// A stone stalactite needs a Stone Hammer in his hand.
		GameObject stalactite = BoardPlayer.reachable(GameObjectType.ROCK_STALACTITE_HIGH);
		player.walkInto(stalactite);
		device.tapOn("bag");
		assertTrue(device.screen(), device.screen().contains("\"I need weapon Stone Hammer\""));
		device.frames(2.5f);
		assertEquals(0, amount(PremitiveCraftingMaterial.STONE));

		Item hammer = Weapon.STONE_HAMMER.createItem();
		bean(GameService.class).getInventory().addItem(hammer);
		hero().getDetails().setLeftHand(hammer);
		device.tapOn("bag");
		device.frames(2.5f);
		assertEquals(1, amount(PremitiveCraftingMaterial.STONE));
		assertFalse(map().findAllByType(GameObjectType.ROCK_STALACTITE_HIGH).contains(stalactite));
		assertEquals(1, count(GameObjectType.ROCK_STALACTITE_LOW, stalactite));

		// After the scenes time runs again: the hero gets hungrier, and the night's monsters leave
		// him alive.
		Dev.setHeroImmortal(true);
		PersonDetails details = hero().getDetails();
		int hunger = details.getHunger();
		assertTrue(player.playUntil(35, () -> details.getHunger() > hunger));

		// A cave flower: life +30, hunger -30, the flower is gone.
		details.addLife(-50);
		details.addHunger(50 - details.getHunger());
		GameObject flower = BoardPlayer.reachable(GameObjectType.CAVE_FLOWER);
		player.walkInto(flower);
		device.tapOn("eat");
		device.frames(2.5f);
		assertTrue(device.screen(), device.screen().contains("label \"Life: 80/100\""));
		assertTrue(device.screen(), device.screen().contains("label \"Hunger: 20/ 100\""));
		assertFalse(map().findAllByType(GameObjectType.CAVE_FLOWER).contains(flower));

		// The caves' scene object "scene_05" (x and y 992-1088): the ghost's briefing, then the
		// diamond lies in the caves and the ending waits for it.
		Vector2 spot = BoardPlayer.freeSpotIn(MapManager.getObject("scene_05").getRectangle(), hero().getPersonWidth());
		hero().setPos(spot.x, spot.y);
		device.frames(1);
		assertTrue(device.screen(), device.screen().contains("\"These caves are older than the island.\""));
		player.watchScene();
		assertEquals(1, map().count(GameObjectType.DIAMOND));
		assertTrue(bean(GameService.class).isGameRuning());
		assertFalse(device.screen(), device.screen().contains("\"You found the diamond.\""));

		// The diamond, moved where the hero can walk into it: the ending begins.
		GameObject diamond = map().findAllByType(GameObjectType.DIAMOND).get(0);
		map().remove(diamond);
		player.walkInto(BoardPlayer.place(diamond));
		device.tapOn("pic/pad/b_button.png");
		device.frames(2);
		assertTrue(device.screen(), device.screen().contains("\"You found the diamond.\""));
		assertEquals(Arrays.asList("music/Small_Sleepy_Town_0.mp3"), device.musicPlaying());
	}

	/**
	 * How many objects of that type stand where that one stood.
	 */
	private static int count(GameObjectType type, GameObject where) {
		int count = 0;
		for (GameObject object : map().findAllByType(type)) {
			count += object.getPos().epsilonEquals(where.getPos(), 1) ? 1 : 0;
		}
		return count;
	}

}
