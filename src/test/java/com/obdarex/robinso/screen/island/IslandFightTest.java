package com.obdarex.robinso.screen.island;

import static com.obdarex.robinso.screen.island.BoardPlayer.amount;
import static com.obdarex.robinso.screen.island.BoardPlayer.bean;
import static com.obdarex.robinso.screen.island.BoardPlayer.hero;
import static com.obdarex.robinso.screen.island.BoardPlayer.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.domain.monster.SimpleMonsterGO;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.stage.service.MissionFactory;
import com.obdarex.robinso.screen.stage.service.MissionsService;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.domain.Movable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.Device;

/**
 * Fighting on the island with the A button, and opening the chest a monster dropped. Night
 * monsters are brought in through GameService, as nightfall does, and put in front of the hero.
 */
@RunWith(RobolectricTestRunner.class)
public class IslandFightTest {

	private final Device device = new Device();
	private final BoardPlayer player = new BoardPlayer(device);

	@Before
	public void enterStage1AfterTheIntro() {
		player.enterStage1();
		player.watchScene();
		BoardPlayer.clearWay(4);
		// A short step right: he faces right.
		player.drag(60, 0, 0.2f);
	}

	@Test
	public void bunniesAreHarmlessNightMonstersHurtTheSwordKillsForChestsAndExperienceAndDeathEndsTheGame() {
		PersonDetails details = hero().getDetails();

		// A bunny on him does no harm and wanders off; in front of him it dies of two swings, with
		// no drop. The other bunnies are sent off, so only what is put in front of him is hit.
		SimpleMonsterGO bunny = null;
		for (Movable movable : map().getStore().getData(MapService.PLAIN)) {
			if (movable instanceof SimpleMonsterGO) {
				bunny = (SimpleMonsterGO) movable;
				bunny.setPos(bunny.getPos().x, hero().getPos().y > 2000 ? 0 : 4000);
			}
		}
		bunny.setPos(hero().getPos());
		Vector2 put = bunny.getPos().cpy();
		device.frames(1);
		assertFalse("the bunny wanders", bunny.getPos().epsilonEquals(put, 1));
		assertEquals(100, details.getLife(), 0);
		inFront(bunny);
		device.tapOn("iron-sword-icon");
		device.frames(0.3f);
		assertEquals(10, bunny.getMonsterDetails().getHealth());
		assertTrue(device.soundsPlayed().toString(), device.soundsPlayed().contains("sound/sword_swing.wav"));
		device.tapOn("iron-sword-icon");
		assertTrue(seen("label \"10exp\"", 2));
		assertFalse(map().getStore().getData(MapService.PLAIN).contains(bunny));
		assertEquals(0, map().count(GameObjectType.TREASURE_CHEST_SMALL));
		assertEquals(100, details.getLife(), 0);
		assertEquals(10, details.getExperience());
		device.frames(1);

		// A night monster (a beetle, the stage's) dies of two swings too: a chest, a fade, experience.
		MonsterObject beetle = nightMonster();
		beetle.getMonsterDetails().setDropItems(Collections.singletonList(MissionFactory.drop(1, PremitiveCraftingMaterial.FUR)));
		inFront(beetle);
		device.tapOn("iron-sword-icon");
		device.frames(0.3f);
		assertEquals(10, beetle.getMonsterDetails().getHealth());
		device.tapOn("iron-sword-icon");
		device.frames(0.3f);
		assertEquals(1, map().count(GameObjectType.TREASURE_CHEST_SMALL));
		assertTrue(beetle.getSprite().getColor().a < 1);
		assertTrue(seen("label \"10exp\"", 2));
		assertFalse(map().getAllPeople().contains(beetle));
		assertEquals(20, details.getExperience());

		// The chest holds fur: 2 s of work, then it fades.
		player.walkInto(map().findAllByType(GameObjectType.TREASURE_CHEST_SMALL).get(0));
		device.tapOn("bag");
		assertTrue(seen("label \"Found fur\"", 4));
		assertEquals(1, amount(PremitiveCraftingMaterial.FUR));
		assertEquals(0, map().count(GameObjectType.TREASURE_CHEST_SMALL));

		// Past 100 experience: a level up.
		details.setExperience(95);
		MonsterObject second = nightMonster();
		inFront(second);
		device.tapOn("iron-sword-icon");
		device.frames(0.3f);
		device.tapOn("iron-sword-icon");
		assertTrue(seen("label \"Level Up!!\"", 2.5f));
		assertFalse(map().getAllPeople().contains(second));
		assertEquals(2, details.getLevel());

		// A night monster of level 2 and 20 base health has 40 health; one touching him hurts him,
		// and with his life gone the game is over.
		bean(MissionsService.class).getCurrentTask().setMapMonsters(MissionFactory.monster(2, MonsterType.BETTLE));
		MonsterObject third = nightMonster();
		assertEquals(40, third.getMonsterDetails().getMaxHealth());
		third.setPos(hero().getPos());
		device.frames(1);
		assertTrue(details.getLife() < details.getMaxLife());
		assertTrue(seen("label \"Life: " + (int) details.getLife() + "/120\"", 1));
		details.addLife(1 - details.getLife());
		assertTrue(seen("label \"Game Over\"", 2));
		assertTrue(device.screen(), device.screen().startsWith("screen EndScreen\n"));
	}

	/**
	 * Puts the monster just in front of the hero, where he faces, and lets the screen show it.
	 */
	private void inFront(Movable monster) {
		monster.setPos(hero().getPos().cpy().add(hero().getDirection().getVelocity(40)));
		device.frames(0.1f);
	}

	/**
	 * One night monster of the stage (a beetle), brought in as nightfall does (off screen).
	 */
	private MonsterObject nightMonster() {
		List<Movable> people = new ArrayList<Movable>(map().getAllPeople());
		bean(GameService.class).addMonster(1, MonsterType.BETTLE);
		device.frames(0.2f);
		for (Movable movable : map().getAllPeople()) {
			if (movable instanceof MonsterObject && !people.contains(movable)) {
				return (MonsterObject) movable;
			}
		}
		throw new AssertionError("no monster came");
	}

	/**
	 * Plays frames till the screen shows that, for at most that many seconds.
	 */
	private boolean seen(String shown, float seconds) {
		for (int i = 0; i < seconds * 10 && !device.screen().contains(shown); i++) {
			device.frames(0.1f);
		}
		return device.screen().contains(shown);
	}

}
