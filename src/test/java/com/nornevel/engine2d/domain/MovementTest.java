/*
 * Checks that a Person moving up advances by speed times delta when the target tile is free. When
 * the target tile is blocked, both the position and the sprite stay where they were. setUp loads
 * the map, gives every direction a one-frame action from a single texture, and sets the upward
 * direction.
 */
package com.nornevel.engine2d.domain;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.nornevel.engine2d.map.GdxStandIn;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.map.NavigationManager;
import com.obdarex.robinso.screen.island.domain.Person;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * testmaps/a.tmx blocks the tile at column 5, row 3 (x 160-192, y 96-128).
 */
public class MovementTest {

	private Person person;

	@BeforeClass
	public static void gdx() throws Exception {
		GdxStandIn.install();
	}

	@Before
	public void setUp() {
		new MapManager();
		new NavigationManager();
		MapManager.load("testmaps/a.tmx");
		// The second argument is the speed the test relies on: 60.
		person = new Person(32, 60);
		person.setFrames(new TextureRegion[] { new TextureRegion(new Texture("testmaps/tiles.png")) });
		for (Movable.Direction direction : Movable.Direction.values()) {
			person.registerAction(direction.toString(), new Integer[] { 0 });
		}
		// Sets the up direction used by each update.
		person.moveBy(0, 1);
	}

	@Test
	public void aPersonWalksOverFreeTilesAndStopsAtABlockedOne() {
		// speed 60 for half a second: a 30 unit step up
		person.setPos(96, 80);
		person.update(0.5f);
		// 80 plus 30 gives 110, inside the free tile at column 3.
		assertEquals(110, person.getPos().y, 0.001f);

		// At x 160, the step to y 110 would enter the blocked tile spanning x 160 to 192 and y 96
		// to 128, so the person stays at 80.
		person.setPos(160, 80);
		person.update(0.5f);
		assertEquals(80, person.getPos().y, 0.001f);
		assertEquals(80, person.getSprite().getY(), 0.001f);
	}
}
