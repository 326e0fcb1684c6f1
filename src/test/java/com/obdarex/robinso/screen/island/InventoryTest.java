/*
 * Drives the stage 1 inventory window through the screen listing. Items go straight into the
 * game's inventory instead of being gathered by play. Taps on the listed texts then switch the
 * category filters, select the armor, equip it and the stick, and close the window. Each step is
 * checked both on the screen and on the game's person details. The hero's sprite row shows that
 * wearing the armor changes his look.
 */
package com.obdarex.robinso.screen.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.inventory.domain.ArmorType;
import com.obdarex.robinso.screen.island.inventory.domain.Weapon;
import com.obdarex.robinso.screen.island.inventory.factory.ItemFactory;
import com.obdarex.robinso.screen.island.service.GameService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * The inventory on the island board: the left icon at the bottom opens it over the paused game.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

	/**
	 * The player wraps this same device, so its taps and frames drive the one running game.
	 */
	private final Device device = new Device();
	private final BoardPlayer player = new BoardPlayer(device);

	/**
	 * The inventory: open, filter, compare, equip a weapon and an armor, close.
	 */
	@Test
	public void heroEquipsFromTheInventoryAndLooksAndHitsDifferently() {
		player.enterStage1();
		GameService game = BoardPlayer.bean(GameService.class);
		Inventory inventory = game.getInventory();
		inventory.addItem(Weapon.STICK.createItem());
		inventory.addItem(ArmorType.LETHER_ARMOR.createItem());
		inventory.addItem(ItemFactory.createWood(3));
		Hero hero = game.getHero();
		// the farmer's frames sit in the top rows of the character sheet
		assertTrue(hero.getSprite().getRegionY() < 4 * 48);

		// Taps the icon near its top edge, since the intro's dialog bar can still cover the lower
		// part; opening the window pauses the game.
		player.tapTop("pic/buttons/Bookkeeping.png");
		String screen = device.screen();
		assertTrue(game.isGamePaused());
		for (String shown : new String[] { "WEAPON", "ARMOR", "Craft items", "Make", "Exit", "Level", "Attack",
				"Defense", "Left hand:", "Armor:", "Stick", "Equip" }) {
			assertTrue(shown + " in\n" + screen, screen.contains("\"" + shown + "\""));
		}
		// The window opens on the weapon filter, so the armor stays hidden until ARMOR is tapped.
		assertFalse(screen, screen.contains("\"Lether\""));

		device.tapOn("ARMOR");
		screen = device.screen();
		assertTrue(screen, screen.contains("label \"Lether\""));
		assertFalse(screen, screen.contains("\"Stick\""));

		device.tapOn("Craft items");
		screen = device.screen();
		assertTrue(screen, screen.contains("label \"wood\""));
		assertTrue(screen, screen.contains("label \"3\""));
		assertFalse(screen, screen.contains("\"Lether\""));

		device.tapOn("ARMOR");
		device.tapOn("Lether");
		// defense 10 and the armor's 7, shown before it is worn
		screen = device.screen();
		assertTrue(screen, screen.contains("label \"17\""));
		// Selecting the armor only previews the sum; the stored defense stays 10 until Equip.
		assertEquals(10, game.getPersonDetails().getDefense());

		device.tapOn("Equip");
		// Frames are played so that the listing shows the equipped state.
		device.frames(0.2f);
		screen = device.screen();
		assertEquals("Lether", game.getPersonDetails().getArmor().getName());
		assertEquals(17, game.getPersonDetails().getDefense());
		assertTrue(screen, screen.contains("label \"Lether\" at"));
		// Once worn, the armor no longer offers Equip.
		assertFalse(screen, screen.contains("\"Equip\""));
		assertTrue(screen, screen.contains("label \"17\""));

		device.tapOn("WEAPON");
		device.tapOn("Equip");
		screen = device.screen();
		assertEquals("Stick", game.getPersonDetails().getLeftHand().getName());
		assertEquals(15, game.getPersonDetails().getDamage());
		assertTrue(screen, screen.contains("label \"15\""));

		device.tapOn("Exit");
		// Half a second of frames after Exit lets the window close and the game resume before it
		// is checked.
		device.frames(0.5f);
		screen = device.screen();
		assertFalse(screen, screen.contains("\"WEAPON\""));
		assertTrue(game.isGameRuning());
		// the leather armor dresses the hero as the aristocrat, lower on the sheet
		assertTrue(hero.getSprite().getRegionY() >= 4 * 48);
	}
}
