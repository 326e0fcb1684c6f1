package com.obdarex.robinso.screen.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.Weapon;
import com.obdarex.robinso.screen.island.inventory.factory.ItemFactory;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.ItemPickedUpEvent;
import com.obdarex.robinso.screen.island.service.MapService;
import com.nornevel.bus.EventBus;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import device.Device;

/**
 * Missions as the board counts them, and the crafting that stage 2 asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class MissionTest {

	private final Device device = new Device();
	private final BoardPlayer player = new BoardPlayer(device);

	/**
	 * Stage 1's mission (tasks count up, a done task drops a chest and shows the next, the last
	 * one ends the mission and unlocks stage 2, and what is taken during the countdown counts
	 * toward nothing), then on stage 2: the craft icon blinks for the Stick task, each row's
	 * Create makes its own item, the inventory icon blinks for the equip task, and Craft still
	 * opens during the kill task.
	 */
	@Test
	public void stageOneMissionUnlocksStageTwoWhereTheHeroCraftsAndEquipsTheStick() {
		player.enterStage1();
		GameService game = BoardPlayer.bean(GameService.class);
		assertTrue(device.screen().contains("label \"Find wood 0/5\""));

		pickUp(game, ItemFactory.createWood(1));
		device.frame();
		assertTrue(device.screen().contains("label \"Find wood 1/5\""));
		assertTrue(chests().isEmpty());

		for (int i = 0; i < 4; i++) {
			pickUp(game, ItemFactory.createWood(1));
		}
		device.frames(0.3f);
		String screen = device.screen();
		assertTrue(screen, screen.contains("label \"Find stone 0/5\""));
		List<GameObject> chests = chests();
		assertEquals(1, chests.size());
		assertTrue(chests.get(0).getPos().dst(game.getHero().getPos()) < 100);

		for (int i = 0; i < 5; i++) {
			pickUp(game, ItemFactory.createStone(1));
		}
		device.frames(1.2f);
		screen = device.screen();
		assertTrue(screen, screen.contains("label \"MISSION \\n COMPLETE\""));
		assertFalse(screen, screen.contains("Find stone"));
		device.frames(1.2f);
		screen = device.screen();
		assertTrue(screen, screen.matches("(?s).*label \"1[0-4]\".*"));
		// wood taken during the countdown counts toward no task and the board runs on
		pickUp(game, ItemFactory.createWood(1));

		// the stage choice comes 15 s after the mission ends
		assertTrue(player.playUntil(16, () -> device.screen().startsWith("screen ChooseStageScreen\n")));
		screen = device.screen();
		assertTrue(screen, screen.contains("button \"2\""));

		device.tapOn("2");
		device.frames(1);
		game = BoardPlayer.bean(GameService.class);
		screen = device.screen();
		assertTrue(screen, screen.startsWith("screen BoardScreen\n"));
		assertTrue(screen, screen.contains("label \"Create Stick 0/1\""));
		Button craft = BoardPlayer.button("pic/buttons/Retweet.png");
		Button inventoryButton = BoardPlayer.button("pic/buttons/Bookkeeping.png");
		assertTrue(player.lowestAlpha(craft, 1.2f) < 0.5f);
		assertEquals(1f, inventoryButton.getColor().a, 0f);

		Inventory inventory = game.getInventory();
		// the 5 wood and 5 stone of stage 1 are still in the bag
		assertEquals(5, amount(inventory, "stone"));
		inventory.addItem(ItemFactory.createWood(10));
		device.tapOn("pic/buttons/Retweet.png");
		device.frame();
		assertEquals(1f, craft.getColor().a, 0f);
		screen = device.screen();
		assertTrue(screen, screen.matches("(?s).*\"Stick with Stone\".*\"stone 5, wood 10\".*\"Create\""
				+ ".*\"Stick\".*\"wood 5\".*\"Create\".*"));

		// the first row's Create makes the Stick with Stone, not the Stick of the last row
		device.tapOn("Create");
		assertEquals(1, amount(inventory, "Stick with Stone"));
		assertEquals(0, amount(inventory, "Stick"));
		assertEquals(5, amount(inventory, "wood"));
		assertEquals(0, amount(inventory, "stone"));
		screen = device.screen();
		assertFalse(screen, screen.contains("\"Stick with Stone\""));

		device.tapOn("Create");
		assertEquals(1, amount(inventory, "Stick"));
		assertEquals(0, amount(inventory, "wood"));
		device.tapOn("Exit");
		device.frames(0.3f);
		screen = device.screen();
		assertTrue(screen, screen.contains("label \"Equip Stick 0/1\""));
		assertTrue(player.lowestAlpha(inventoryButton, 1.2f) < 0.5f);

		device.tapOn("pic/buttons/Bookkeeping.png");
		device.tapOn("Equip");
		assertEquals(Weapon.STICK, game.getPersonDetails().getLeftHand().getType());
		device.tapOn("Exit");
		device.frames(0.3f);
		screen = device.screen();
		assertTrue(screen, screen.contains("label \"Kill Beetle monsters 0/50\""));

		inventory.addItem(ItemFactory.createWood(5));
		device.tapOn("pic/buttons/Retweet.png");
		screen = device.screen();
		assertTrue(screen, screen.contains("label \"Make\""));
		assertTrue(screen, screen.matches("(?s).*\"Stick\".*\"wood 5\".*\"Create\".*"));
	}

	private void pickUp(GameService game, Item item) {
		game.getInventory().addItem(item);
		EventBus.inform(new ItemPickedUpEvent(item));
	}

	private List<GameObject> chests() {
		return new ArrayList<>(BoardPlayer.bean(MapService.class).findAllByType(GameObjectType.TREASURE_CHEST));
	}

	private int amount(Inventory inventory, String name) {
		for (Item item : inventory.getItems()) {
			if (item.getName().equals(name)) {
				return item.getAmount();
			}
		}
		return 0;
	}
}
