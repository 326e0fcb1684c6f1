/*
 * Checks that Collider.collidePoint reports a GameObject placed in a BLOCKED cell through
 * execute(GridElement) and a named map rectangle through execute(String). It returns false with no
 * callback elsewhere.
 */
package com.nornevel.engine2d.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.nornevel.engine2d.map.GdxStandIn;
import com.nornevel.engine2d.map.GridElement;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.map.NavigationManager;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * testmaps/a.tmx has the rectangle "exit" at (0, 0), 32 x 32.
 */
public class ColliderTest {

	private final List<Object> hits = new ArrayList<Object>();

	@BeforeClass
	public static void gdx() throws Exception {
		GdxStandIn.install();
	}

	@Test
	public void aPointReportsThePlacedObjectOrTheNamedArea() {
		MapManager mapManager = new MapManager();
		// Created before the map is loaded; the instance is not kept.
		new NavigationManager();
		MapManager.load("testmaps/a.tmx");
		GameObject palm = new GameObject(null, Collections.<GameObjectAction> emptyList());
		GridElement cell = new GridElement();
		cell.setObj(palm);
		// The 32-wide cell at 64, 64 covers 64 to 96 on each axis, so the point 70, 70 falls in
		// it.
		MapManager.setCell(new Vector2(64, 64), mapManager.getCurrentMapLayer("BLOCKED"), cell, 32);
		Collider collider = new Collider() {
			@Override
			public void execute(GridElement element) {
				hits.add(element.getGameObject());
			}

			@Override
			public void execute(String path) {
				hits.add(path);
			}
		};

		assertTrue(collider.collidePoint(new Vector2(70, 70)));
		// The point 10, 10 lies in the exit rectangle from 0 to 32.
		assertTrue(collider.collidePoint(new Vector2(10, 10)));
		// The point 200, 10 hits neither, so false is returned and nothing is logged.
		assertFalse(collider.collidePoint(new Vector2(200, 10)));
		// Two hits in call order: the placed object, then the area's name.
		assertEquals(2, hits.size());
		assertEquals(palm, hits.get(0));
		assertEquals("exit", hits.get(1));
	}
}
