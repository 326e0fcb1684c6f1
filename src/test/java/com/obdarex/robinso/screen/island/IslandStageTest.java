/*
 * Tests stage 1 of the island through a Device that reports the screen as text and plays touches
 * and frames, with a BoardPlayer on the same device entering the stage before each test. The first
 * test checks the labels, map, music, object counts, bunnies, the hero and a play timer that keeps
 * running. The second test checks that a drag shows the touch pad, walks the hero only past a
 * short drag, stops him when the finger lifts, and that a blocked cell stops him too.
 */
package com.obdarex.robinso.screen.island;

import static com.obdarex.robinso.screen.island.BoardPlayer.hero;
import static com.obdarex.robinso.screen.island.BoardPlayer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.domain.monster.SimpleMonsterGO;
import com.obdarex.robinso.screen.island.service.MapService;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.map.MapManager;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * Stage 1 of the island as the player enters it and walks on it.
 */
@RunWith(RobolectricTestRunner.class)
public class IslandStageTest {

	/**
	 * JUnit builds a fresh instance for each test, so each test gets its own device and player.
	 */
	private final Device device = new Device();
	private final BoardPlayer player = new BoardPlayer(device);

	@Before
	public void enterStage1() {
		player.enterStage1();
	}

	@Test
	public void theIslandShowsLifeHungerMissionAndARunningPlayTime() {
		String screen = device.screen();
		assertTrue(screen, screen.startsWith("screen BoardScreen\n"));
		assertTrue(screen, screen.contains("label \"Life: 100/100\""));
		assertTrue(screen, screen.contains("label \"Hunger: 0/ 100\""));
		assertTrue(screen, screen.contains("label \"Stage 1\""));
		assertTrue(screen, screen.contains("label \"Find wood 0/5\""));

		assertEquals("map/island.tmx", MapManager.getCurrentMapPath());
		assertEquals(Arrays.asList("music/happy_adveture.mp3"), device.musicPlaying());
		// These counts are exact, so any change to how the island is filled breaks them.
		assertEquals(200, map().count(GameObjectType.PALM));
		assertEquals(40, map().count(GameObjectType.FALLEN_TREE));
		assertEquals(50, map().count(GameObjectType.ROCK_HIGH));
		assertEquals(40, map().count(GameObjectType.BUSH_WILD_STRAWBERRIES));
		int bunnies = 0;
		// Bunnies are counted as the SimpleMonsterGO entries in the PLAIN store of the map.
		for (Movable movable : map().getStore().getData(MapService.PLAIN)) {
			bunnies += movable instanceof SimpleMonsterGO ? 1 : 0;
		}
		assertEquals(60, bunnies);
		assertTrue(map().getAllPeople().contains(hero()));

		long started = playTime(screen);
		device.frames(2);
		long later = playTime(device.screen());
		// Two seconds of frames should add about 2 to the timer; allowing 1 to 3 covers where the
		// ticks fall, e.g. 00:00:05 then 00:00:07 gives 2.
		assertTrue(started + " then " + later, later - started >= 1 && later - started <= 3);
	}

	@Test
	public void aDragOnTheMapShowsThePadAndWalksTheHeroTillABlockedCellOrTheLift() {
		BoardPlayer.clearWay(4);
		Vector2 start = hero().getPos().cpy();
		device.down(400, 300);
		device.move(420, 300);
		device.frames(0.5f);
		// The pad is centred on the touch-down point: 336 + 64 = 400 and 236 + 64 = 300.
		assertTrue(device.screen(), device.screen().contains("image pic/pad/pad.png at 336,236 size 128x128"));
		assertEquals("a drag under 30 px does not walk", start, hero().getPos());

		// The drag is now 60 px from the touch-down point, past the 30 px limit checked above.
		device.move(460, 300);
		device.frames(1);
		assertTrue(start + " to " + hero().getPos(), hero().getPos().x > start.x + 40);
		assertEquals(start.y, hero().getPos().y, 0.01f);

		device.up(460, 300);
		assertFalse(device.screen(), device.screen().contains("pic/pad/pad.png"));
		Vector2 lifted = hero().getPos().cpy();
		device.frames(0.5f);
		assertEquals(lifted, hero().getPos());

		// A rock's cell is BLOCKED: walking right into it he stops before its cell.
		GameObject rock = BoardPlayer.reachable(GameObjectType.ROCK_HIGH);
		player.walkInto(rock);
		// The hero's right edge is his x plus half his width plus 7 px. It must stay left of the
		// rock's x, while he still ends up within 44 px of it.
		float right = hero().getPos().x + hero().getPersonWidth() / 2 + 7;
		assertTrue(rock.getPos() + " " + hero().getPos(), hero().getPos().x > rock.getPos().x - 44 && right < rock.getPos().x);
	}

	/**
	 * Reads the timer button as HH:MM:SS and turns it into seconds, e.g. 01:02:03 gives 3600 + 120
	 * + 3 = 3723.
	 */
	private static long playTime(String screen) {
		Matcher m = Pattern.compile("button \"(\\d\\d):(\\d\\d):(\\d\\d)\"").matcher(screen);
		assertTrue(screen, m.find());
		return Long.parseLong(m.group(1)) * 3600 + Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3));
	}

}
