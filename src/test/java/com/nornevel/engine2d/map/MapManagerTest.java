/*
 * Checks that cells marked through setCell make CollisionChecker report a collision, stay marked
 * across a map switch and clear when set to null. It also checks that NavigationManager puts the
 * hero back at his island position after a trip into the hut. Both managers are recreated before
 * each test.
 */
package com.nornevel.engine2d.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.nornevel.engine2d.domain.AnimatedObject;
import com.nornevel.engine2d.tools.CollisionChecker;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A trip into the hut and back: island = testmaps/a.tmx, hut = testmaps/b.tmx (with "start").
 */
public class MapManagerTest {

	private static final String ISLAND = "testmaps/a.tmx";
	private static final String HUT = "testmaps/b.tmx";

	private MapManager mapManager;
	private NavigationManager navigation;

	@BeforeClass
	public static void gdx() throws Exception {
		GdxStandIn.install();
	}

	@Before
	public void newGame() {
		mapManager = new MapManager();
		navigation = new NavigationManager();
	}

	@Test
	public void cellsMarkedForAnObjectBlockUntilClearedAndSurviveAMapChange() {
		MapManager.load(ISLAND);
		TiledMapTileLayer layer = mapManager.getCurrentMapLayer("BLOCKED");
		// 64 wide from (64, 32): cells (2, 1) and (3, 1)
		MapManager.setCell(new Vector2(64, 32), layer, new GridElement(), 64);
		assertFalse(CollisionChecker.isNotColliding(70, 40));
		// 120 lies in the second marked cell, from 96 to 128; 130 is past it.
		assertFalse(CollisionChecker.isNotColliding(120, 40));
		assertTrue(CollisionChecker.isNotColliding(130, 40));

		MapManager.load(HUT);
		// The hut map has no marks at this point.
		assertTrue(CollisionChecker.isNotColliding(70, 40));

		MapManager.load(ISLAND);
		// Back on the island, both marks are still there.
		assertFalse(CollisionChecker.isNotColliding(70, 40));
		assertFalse(CollisionChecker.isNotColliding(120, 40));

		// Setting null clears both cells covered by the same 64 width.
		MapManager.setCell(new Vector2(64, 32), mapManager.getCurrentMapLayer("BLOCKED"), null, 64);
		assertTrue(CollisionChecker.isNotColliding(70, 40));
		assertTrue(CollisionChecker.isNotColliding(120, 40));
	}

	@Test
	public void leavingTheHutPutsTheHeroBackWhereHeEnteredIt() {
		MapManager.load(ISLAND);
		// The island has no start point, so null.
		assertNull(mapManager.hasStartPosition());
		AnimatedObject hero = new AnimatedObject();
		hero.setSprite(new Sprite() {
			@Override
			public void draw(Batch batch) {
			}
		});
		hero.setPos(200, 150);
		// The hero moves after this call; the assertions below expect 210, 160, not the 200, 150
		// he had here.
		navigation.setHeroPosition(hero.getPos());
		hero.setPos(210, 160);

		MapManager.load(HUT);
		// No position is kept for the newly entered hut.
		assertFalse(navigation.hasCurrentHeroPosition());
		// The hut's start point, where the hero is placed.
		assertEquals(new Vector2(64, 96), mapManager.hasStartPosition());
		hero.setPos(mapManager.hasStartPosition());

		MapManager.load(ISLAND);
		assertTrue(navigation.hasCurrentHeroPosition());
		// The hut is now recorded under its path.
		assertTrue(navigation.containsKey(HUT));
		// draw moves the sprite to the restored position.
		hero.draw(null);
		assertEquals(210, hero.getSprite().getX(), 0);
		assertEquals(160, hero.getSprite().getY(), 0);
	}
}
