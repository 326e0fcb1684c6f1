package com.obdarex.robinso.screen.island;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.monster.GhostBossGO;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.service.ObjectFactoryService;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.map.MapManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.Device;

/**
 * The story as a new game tells it on the island, with the music and sounds heard along the way.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {

	private static final Pattern DIALOG_BAR = Pattern.compile("button \"([^\"]*)\" at 0,\\d+ size 800x80");

	private final Device device = new Device();
	private final BoardPlayer player = new BoardPlayer(device);

	@After
	public void mortalAgain() {
		Dev.setHeroImmortal(false);
	}

	/**
	 * The ghost's intro in the bottom dialog bar, the island, hut and scene music, the sword swing
	 * and a hit on a bunny, then the hero walks into "scene_01", the ghost speaks again and fades
	 * away, and when he has gone the game and its time run on.
	 */
	@Test
	public void newGameIntroThenTheFirstStorySceneWithTheirMusic() {
		player.enterStage1();
		GameService game = BoardPlayer.bean(GameService.class);
		MapService map = BoardPlayer.bean(MapService.class);
		Hero hero = game.getHero();
		device.frames(0.5f);
		GhostBossGO ghost = ghost(map);
		assertTrue(ghost.getPos().y > hero.getPos().y);
		assertFalse(game.isGameRuning());
		assertEquals(Collections.singletonList("music/happy_adveture.mp3"), device.musicPlaying());

		List<String> lines = new ArrayList<>();
		for (int i = 0; i < 46 && lines.size() < 6; i++) {
			String line = dialogBar();
			if (line != null && !line.isEmpty() && !lines.contains(line)) {
				lines.add(line);
			}
			device.frames(0.5f);
		}
		assertEquals(Arrays.asList("Wake up, castaway.", "The sea has left you on my island.",
				"No ship comes here. Nobody will find you.", "Gather wood and stone if you want to live.",
				"Eat, rest by a fire, and beware the night.", "We will meet again."), lines);
		// the bar goes, the ghost fades away and the game runs
		assertTrue(player.playUntil(8, () -> ghostOrNull(map) == null));
		assertEquals(null, dialogBar());
		assertTrue(game.isGameRuning());

		// a line, a blank and another line within a second: the bar shows the last line
		EventService events = BoardPlayer.bean(EventService.class);
		events.inform(EventFactory.dialog("One."));
		device.frames(0.3f);
		events.inform(EventFactory.dialog(""));
		device.frames(0.3f);
		events.inform(EventFactory.dialog("Two."));
		device.frames(1.5f);
		assertEquals("Two.", dialogBar());
		events.inform(EventFactory.dialog(""));
		assertTrue(player.playUntil(2, () -> dialogBar() == null));

		// the bunnies are sent off, so the first swing hits nothing
		MonsterObject bunny = null;
		for (Movable person : map.getStore().getData(MapService.PLAIN)) {
			if (person instanceof MonsterObject) {
				bunny = (MonsterObject) person;
				bunny.setPos(bunny.getPos().x, hero.getPos().y > 2000 ? 0 : 4000);
			}
		}
		device.forgetSounds();
		player.tap(BoardPlayer.button("iron-sword-icon"));
		device.frames(0.5f);
		assertTrue(device.soundsPlayed().contains("sound/sword_swing.wav"));
		assertFalse(device.soundsPlayed().contains("sound/wood_hit2.wav"));
		// a bunny hops right in front of the hero, who faces down
		Vector2 pos = hero.getPos();
		bunny.setPos(pos.x, pos.y - 30);
		player.tap(BoardPlayer.button("iron-sword-icon"));
		device.frames(0.5f);
		assertTrue(device.soundsPlayed().contains("sound/wood_hit2.wav"));

		// the hut's door takes the hero in, the home's exit out again
		events.inform(EventFactory.changeMap(BoardPlayer.bean(ObjectFactoryService.class).createHut()));
		device.frames(1.5f);
		assertEquals("map/home1.tmx", MapManager.getCurrentMapPath());
		assertEquals(Collections.singletonList("music/Small_Sleepy_Town_0.mp3"), device.musicPlaying());
		events.inform(EventFactory.changeMap((GameObject) null));
		device.frames(1.5f);
		assertEquals("map/island.tmx", MapManager.getCurrentMapPath());
		assertEquals(Collections.singletonList("music/happy_adveture.mp3"), device.musicPlaying());

		// the hero steps into the map object "scene_01" (x and y 992-1088) where nothing stands; as
		// time runs again the night may bring monsters, who leave him alive here
		Dev.setHeroImmortal(true);
		Vector2 spot = BoardPlayer.freeSpotIn(MapManager.getObject("scene_01").getRectangle(), hero.getPersonWidth());
		hero.setPos(spot.x, spot.y);
		device.frames(1.5f);
		assertEquals(Collections.singletonList("music/slow_melancholic_theme_c64_style.ogg"), device.musicPlaying());
		assertEquals("So you are still alive.", dialogBar());
		ghost = ghost(map);
		assertEquals(MapManager.getObject("scene_01_boss").getRectangle().getX(), ghost.getPos().x, 1f);
		device.frames(4.5f);
		assertEquals("Not many last this long on my island.", dialogBar());

		// after the last line the bar goes while the ghost still fades, then he is gone
		assertTrue(player.playUntil(40, () -> dialogBar() == null));
		assertTrue(map.getAllPeople().contains(ghost));
		assertTrue(ghost.getSprite().getColor().a < 1);
		assertTrue(player.playUntil(8, () -> ghostOrNull(map) == null));

		// the scene has placed the cave exit, and the game runs again: the hero gets hungrier
		assertEquals(1, map.count(GameObjectType.CAVE_EXIT));
		assertTrue(game.isGameRuning());
		int hunger = hero.getDetails().getHunger();
		assertTrue(player.playUntil(35, () -> hero.getDetails().getHunger() > hunger));
	}

	/**
	 * The text of the dialog bar at the bottom, or null while it is hidden.
	 */
	private String dialogBar() {
		Matcher m = DIALOG_BAR.matcher(device.screen());
		return m.find() ? m.group(1) : null;
	}

	private GhostBossGO ghost(MapService map) {
		GhostBossGO ghost = ghostOrNull(map);
		assertTrue("no ghost", ghost != null);
		return ghost;
	}

	private GhostBossGO ghostOrNull(MapService map) {
		for (Movable person : map.getAllPeople()) {
			if (person instanceof GhostBossGO) {
				return (GhostBossGO) person;
			}
		}
		return null;
	}
}
