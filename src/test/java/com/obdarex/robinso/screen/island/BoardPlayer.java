package com.obdarex.robinso.screen.island;

import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.service.ObjectFactoryService;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.tools.CollisionChecker;

import device.Device;

/**
 * A player on the island board, for the board's tests: opens stage 1, steers the hero with one
 * finger and brings him to objects. Objects and the hero are placed through the game's own
 * services, the rest goes through the screen.
 */
class BoardPlayer {

	/**
	 * Where the steering finger goes down, on the map and clear of the buttons.
	 */
	static final int FINGER_X = 400;
	static final int FINGER_Y = 300;
	private static final int TILE = 32;
	/**
	 * The dialog bar of the scenes, full width at the bottom, over the A and B buttons.
	 */
	private static final String DIALOG_BAR = " at 0,400 size 800x80";

	private final Device device;

	BoardPlayer(Device device) {
		this.device = device;
	}

	/**
	 * From a fresh start: New Game, then stage 1 of the island.
	 */
	void enterStage1() {
		device.start();
		device.tapOn("New Game");
		device.frames(1);
		device.tapOn("1");
		device.frames(1);
	}

	/**
	 * Waits (at most 6 s) for a scene's dialog bar to show, then until it has gone again.
	 */
	void watchScene() {
		for (int i = 0; i < 12 && !device.screen().contains(DIALOG_BAR); i++) {
			device.frames(0.5f);
		}
		while (device.screen().contains(DIALOG_BAR)) {
			device.frames(0.5f);
		}
	}

	static <T> T bean(Class<T> type) {
		return ApplicationContext.getBean(type);
	}

	static Hero hero() {
		return bean(GameService.class).getHero();
	}

	static MapService map() {
		return bean(MapService.class);
	}

	/**
	 * How many of that material the inventory holds.
	 */
	static int amount(PremitiveCraftingMaterial material) {
		for (Item item : bean(GameService.class).getInventory().getItems()) {
			if (material.getCode().equals(item.getCode())) {
				return item.getAmount();
			}
		}
		return 0;
	}

	/**
	 * Finger down, dragged by (dx, dy) screen pixels, held for that long, lifted.
	 */
	void drag(int dx, int dy, float seconds) {
		device.down(FINGER_X, FINGER_Y);
		device.move(FINGER_X + dx, FINGER_Y + dy);
		device.frames(seconds);
		device.up(FINGER_X + dx, FINGER_Y + dy);
	}

	/**
	 * Puts the hero beside the object, on its row, and walks him into it: from the left, or from
	 * the right where the left is taken.
	 */
	void walkInto(GameObject object) {
		Vector2 pos = object.getPos();
		if (free(pos.x - 2 * TILE, pos.y, 2)) {
			hero().setPos(pos.x - 44, pos.y);
			drag(60, 0, 0.6f);
		} else {
			hero().setPos(pos.x + object.getType().width + 12, pos.y);
			drag(-60, 0, 0.6f);
		}
	}

	/**
	 * One of the map's objects of that type that the hero can walk into from the left.
	 */
	static GameObject reachable(GameObjectType type) {
		for (GameObject object : map().findAllByType(type)) {
			if (free(object.getPos().x - 2 * TILE, object.getPos().y, 2)) {
				return object;
			}
		}
		throw new AssertionError("no " + type + " to walk into");
	}

	/**
	 * A new object of that type, put on the map where the hero can walk into it from the left.
	 */
	static GameObject place(GameObjectType type) {
		GameObject object = bean(ObjectFactoryService.class).create(type);
		// One cell more than its width: the map tests a cell beyond it for wide objects.
		Vector2 spot = room(3 + (type.width + TILE - 1) / TILE).add(2 * TILE, 0);
		map().addObjectWithMoveCollision(object, spot.cpy());
		if (!object.getPos().epsilonEquals(spot, 1)) {
			throw new AssertionError(type + " went to " + object.getPos() + ", not " + spot);
		}
		return object;
	}

	/**
	 * Puts the hero where that many cells are free on his right.
	 */
	static void clearWay(int cells) {
		Vector2 room = room(cells + 1);
		hero().setPos(room.x, room.y);
	}

	/**
	 * The corner of the nearest row of that many free cells left of and below the hero.
	 */
	private static Vector2 room(int cells) {
		Vector2 from = hero().getPos();
		for (int row = (int) (from.y / TILE); row > 0; row--) {
			for (int col = (int) (from.x / TILE); col > 0; col--) {
				if (free(col * TILE, row * TILE, cells)) {
					return new Vector2(col * TILE, row * TILE);
				}
			}
		}
		throw new AssertionError("no room of " + cells + " cells");
	}

	/**
	 * True when that many cells from (x, y) to the right are free, and no named map object (a scene
	 * trigger) is near.
	 */
	private static boolean free(float x, float y, int cells) {
		for (int i = 0; i < cells; i++) {
			if (!CollisionChecker.isNotColliding(x + i * TILE + 1, y + 1)) {
				return false;
			}
		}
		Rectangle around = new Rectangle(x - 3 * TILE, y - 3 * TILE, (cells + 6) * TILE, 6 * TILE);
		for (MapLayer layer : MapManager.getCurrentMap().getLayers()) {
			for (RectangleMapObject named : layer.getObjects().getByType(RectangleMapObject.class)) {
				if (named.getRectangle().overlaps(around)) {
					return false;
				}
			}
		}
		return true;
	}

}
