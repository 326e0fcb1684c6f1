/*
 * Enters stage 1 and taps the shelter button at the top of the board with too little wood and
 * stone, then with enough, then with too little energy. It checks the speech bubble's text and
 * where it is placed, the number of shelters on the map, and what is left in the inventory and of
 * the hero's energy. The fireplace is built by calling UiController directly, and its cost is
 * checked from the wood and stone left over.
 */
package com.obdarex.robinso.screen.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdarex.robinso.screen.island.controller.UiController;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.inventory.factory.ItemFactory;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.Device;

/**
 * The shelter button at the bottom of the island board.
 */
@RunWith(RobolectricTestRunner.class)
public class ShelterTest {

	private final Device device = new Device();
	private final BoardPlayer player = new BoardPlayer(device);

	/**
	 * A shelter costs 20 wood, 20 stone and 20 energy and stands beside the hero; the hero
	 * says what is missing in a speech bubble that goes again after a while. A fireplace, which no
	 * button builds, costs less.
	 */
	@Test
	public void shelterIsBuiltBesideTheHeroUntilEnergyRunsShort() {
		player.enterStage1();
		GameService game = BoardPlayer.bean(GameService.class);
		MapService map = BoardPlayer.bean(MapService.class);

		player.tapTop("shelter");
		String screen = device.screen();
		// Groups 1 to 4 are the bubble's x, y, width and height.
		Matcher bubble = Pattern.compile("button \"I need more wood \\(20\\), stones \\(20\\)\" at (\\d+),(\\d+) size (\\d+)x(\\d+)")
				.matcher(screen);
		assertTrue(screen, bubble.find());
		// the speech bubble floats above the hero in the middle of the screen
		assertEquals(Device.WIDTH / 2, Integer.parseInt(bubble.group(1)) + Integer.parseInt(bubble.group(3)) / 2, 2);
		// y plus height must stay under half the screen height, so the whole bubble lies on one
		// side of the middle, where the hero stands.
		assertTrue(screen, Integer.parseInt(bubble.group(2)) + Integer.parseInt(bubble.group(4)) < Device.HEIGHT / 2);
		assertTrue(map.findAllByType(GameObjectType.SHELTER).isEmpty());

		Inventory inventory = game.getInventory();
		inventory.addItem(ItemFactory.createWood(100));
		inventory.addItem(ItemFactory.createStone(100));
		player.tapTop("shelter");
		List<GameObject> shelters = map.findAllByType(GameObjectType.SHELTER);
		assertEquals(1, shelters.size());
		assertTrue(shelters.get(0).getPos().dst(game.getHero().getPos()) < 150);
		// One shelter takes 20 of the 100: hasAmount(80) is true and hasAmount(81) is false, which
		// pins the amount to exactly 80.
		assertTrue(inventory.hasAmount(80, PremitiveCraftingMaterial.WOOD));
		assertFalse(inventory.hasAmount(81, PremitiveCraftingMaterial.WOOD));
		assertTrue(inventory.hasAmount(80, PremitiveCraftingMaterial.STONE));
		assertFalse(inventory.hasAmount(81, PremitiveCraftingMaterial.STONE));
		assertEquals(80, game.getPersonDetails().getEnergy());

		// Three more shelters make 4 in all, bring energy from 80 to 80 − 60 = 20, and leave 20
		// wood and 20 stone.
		for (int i = 0; i < 3; i++) {
			player.tapTop("shelter");
		}
		assertEquals(4, map.findAllByType(GameObjectType.SHELTER).size());
		assertEquals(20, game.getPersonDetails().getEnergy());

		// The bubble from the first tap is gone once 2.5 s have passed.
		device.frames(2.5f);
		screen = device.screen();
		assertFalse(screen, screen.contains("I need more"));
		// This tap builds nothing. Energy is now the missing resource, and the wood stays at 20.
		player.tapTop("shelter");
		screen = device.screen();
		assertTrue(screen, screen.contains("button \"I need more energy (20)\""));
		assertEquals(4, map.findAllByType(GameObjectType.SHELTER).size());
		assertTrue(inventory.hasAmount(20, PremitiveCraftingMaterial.WOOD));

		// a fireplace takes 5 wood and 5 stone
		BoardPlayer.bean(UiController.class).createAction(GameObjectType.FIREPLACE);
		assertEquals(1, map.findAllByType(GameObjectType.FIREPLACE).size());
		assertTrue(inventory.hasAmount(15, PremitiveCraftingMaterial.WOOD));
		assertFalse(inventory.hasAmount(16, PremitiveCraftingMaterial.WOOD));
		assertTrue(inventory.hasAmount(15, PremitiveCraftingMaterial.STONE));
		assertFalse(inventory.hasAmount(16, PremitiveCraftingMaterial.STONE));
	}
}
