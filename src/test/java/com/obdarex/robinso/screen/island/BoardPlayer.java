package com.obdarex.robinso.screen.island;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.service.ObjectFactoryService;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.map.GridElement;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.tools.CollisionChecker;

import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.Device;

/**
 * A player on the island board, for the board's tests: opens stage 1, steers the hero with one
 * finger and brings him to objects. Objects and the hero are placed through the game's own
 * services, the rest goes through the screen. Reads off the board what the screen listing does not
 * tell: the beans' state and an image button's actor (its blink, where a plain button sits).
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

	/**
	 * The first button on the touch stage whose up image is this atlas region or texture file.
	 */
	static Button button(String image) {
		Button found = find(stage().getRoot(), image);
		if (found == null) {
			throw new AssertionError("no button shows " + image);
		}
		return found;
	}

	/**
	 * Taps the middle of a button that the screen listing leaves out (a plain Button).
	 */
	void tap(Button button) {
		Stage stage = stage();
		Vector2 middle = stage.stageToScreenCoordinates(
				button.localToStageCoordinates(new Vector2(button.getWidth() / 2, button.getHeight() / 2)));
		device.tap(Math.round(middle.x), Math.round(middle.y));
	}

	/**
	 * Taps the top of the first thing the screen shows with this text or image name: while the
	 * ghost speaks, the dialog bar covers the lower part of the buttons at the bottom.
	 */
	void tapTop(String shown) {
		Matcher m = Pattern.compile("[ \"]" + Pattern.quote(shown)
				+ "\"? at (-?\\d+),(-?\\d+) size (\\d+)x(\\d+)").matcher(device.screen());
		if (!m.find()) {
			throw new AssertionError("nothing shows " + shown + " on\n" + device.screen());
		}
		device.tap(Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(3)) / 2, Integer.parseInt(m.group(2)) + 8);
	}

	/**
	 * Plays until the condition holds, at most that many seconds; tells whether it held.
	 */
	boolean playUntil(float seconds, BooleanSupplier condition) {
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (!condition.getAsBoolean()) {
			if (System.nanoTime() > end) {
				return false;
			}
			device.frame();
		}
		return true;
	}

	/**
	 * The lowest alpha the actor shows over that many seconds of play.
	 */
	float lowestAlpha(Actor actor, float seconds) {
		float lowest = 1f;
		long end = System.nanoTime() + (long) (seconds * 1e9);
		while (System.nanoTime() < end) {
			device.frame();
			lowest = Math.min(lowest, actor.getColor().a);
		}
		return lowest;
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
		return place(bean(ObjectFactoryService.class).create(type));
	}

	/**
	 * The object put on the map where the hero can walk into it from the left.
	 */
	static GameObject place(GameObject object) {
		GameObjectType type = object.getType();
		// One cell more than its width: the map tests a cell beyond it for wide objects.
		Vector2 spot = room(3 + (type.width + TILE - 1) / TILE).add(2 * TILE, 0);
		map().addObjectWithMoveCollision(object, spot.cpy());
		if (!object.getPos().epsilonEquals(spot, 1)) {
			throw new AssertionError(type + " went to " + object.getPos() + ", not " + spot);
		}
		return object;
	}

	/**
	 * A place for the hero inside the rectangle where none of the points it collides with lies on
	 * a cell of a game object (a palm, a rock...), which the hero would meet first.
	 */
	static Vector2 freeSpotIn(Rectangle area, int width) {
		TiledMapTileLayer blocked = (TiledMapTileLayer) MapManager.getCurrentMap().getLayers().get("BLOCKED");
		for (float x = area.x; x + width <= area.x + area.width; x += 4) {
			for (float y = area.y; y + 16 <= area.y + area.height; y += 4) {
				boolean free = true;
				for (float[] p : new float[][] { { x + width / 2f, y + 16 }, { x, y }, { x + width, y }, { x + width, y + 16 },
						{ x, y + 16 } }) {
					TiledMapTileLayer.Cell cell = blocked.getCell((int) (p[0] / 32), (int) (p[1] / 32));
					free &= area.contains(p[0], p[1])
							&& !(cell instanceof GridElement && ((GridElement) cell).getGameObject() != null);
				}
				if (free) {
					return new Vector2(x, y);
				}
			}
		}
		throw new AssertionError("no free spot in " + area);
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

	private static Button find(Actor actor, String image) {
		if (actor instanceof Button && image.equals(name(((Button) actor).getStyle().up))) {
			return (Button) actor;
		}
		if (actor instanceof ImageButton && image.equals(name(((ImageButton) actor).getImage().getDrawable()))) {
			return (Button) actor;
		}
		if (actor instanceof Group) {
			for (Actor child : ((Group) actor).getChildren()) {
				Button found = find(child, image);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String name(Drawable drawable) {
		TextureRegion region;
		if (drawable instanceof TextureRegionDrawable) {
			region = ((TextureRegionDrawable) drawable).getRegion();
		} else if (drawable instanceof SpriteDrawable) {
			Sprite sprite = ((SpriteDrawable) drawable).getSprite();
			region = sprite instanceof TextureAtlas.AtlasSprite ? ((TextureAtlas.AtlasSprite) sprite).getAtlasRegion() : sprite;
		} else {
			return null;
		}
		if (region instanceof TextureAtlas.AtlasRegion) {
			return ((TextureAtlas.AtlasRegion) region).name;
		}
		return region.getTexture().getTextureData() instanceof FileTextureData
				? ((FileTextureData) region.getTexture().getTextureData()).getFileHandle().path() : null;
	}

	private static Stage stage() {
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor instanceof InputMultiplexer) {
			for (InputProcessor p : ((InputMultiplexer) processor).getProcessors()) {
				if (p instanceof Stage) {
					return (Stage) p;
				}
			}
		}
		return (Stage) processor;
	}
}
