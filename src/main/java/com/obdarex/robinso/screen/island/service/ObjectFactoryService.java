/*
 * Builds the island's game objects, such as campfires, huts, shelters, exits and monsters, each
 * wired to the actions that ActionService supplies for it. The monster factories read the current
 * mission task's details for the monster type and bind a strategy to the hero from GameService.
 * Most of them also attach a life-bar action. create(GameObjectType) dispatches to the specialised
 * builders. It falls back to a plain GameObject for any type without its own builder. init must
 * run first, because it prepares MonsterPool, which the skeleton, wolf and beetle factories draw
 * from.
 */
package com.obdarex.robinso.screen.island.service;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obdarex.robinso.screen.island.controller.SceneManager;
import com.obdarex.robinso.screen.island.domain.CampFire;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.domain.monster.BeetleGO;
import com.obdarex.robinso.screen.island.domain.monster.GhostBossGO;
import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterStrategy;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.domain.monster.NeutralMonsterStrategy;
import com.obdarex.robinso.screen.island.domain.monster.SimpleMonsterGO;
import com.obdarex.robinso.screen.island.domain.monster.SkeletoneGO;
import com.obdarex.robinso.screen.island.domain.monster.WolfGO;
import com.obdarex.robinso.screen.island.monster.action.ShowLifeBarAction;
import com.obdarex.robinso.screen.island.monster.factory.MonsterDetailsFactory;
import com.obdarex.robinso.screen.stage.domain.Task;
import com.obdarex.robinso.screen.stage.service.MissionsService;
import com.obdarex.robinso.service.Service;
import com.nornevel.di.Bean;
import com.nornevel.di.Init;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.pools.TexturePool;

@Bean
public class ObjectFactoryService extends Service {

	/**
	 * Collaborators the factories read. Missions give the current task, GameService gives the
	 * hero, ActionService gives per-object actions, and SceneManager serves the exit commands.
	 */
	private GameService gameService;
	private MissionsService missionsService;
	private ActionService actionService;
	SceneManager sceneManager;

	@Init
	public void init() {
		MonsterPool.init();
	}

	public GameObject createFirePlace() {
		return new CampFire(GameObjectType.FIREPLACE, actionService.getCampfireActions());
	}

	public GameObject createHut() {

		// An anonymous GameObject whose build override sets its own sprite instead of relying on
		// the base class.
		return new GameObject(GameObjectType.HUT, actionService.getHutActions()) {

			@Override
			protected void build(GameObjectType type) {
				Texture texture = TexturePool.getTexture("map/town.png", true);
				// The hut image is cut from the shared town texture using the x, y, width and
				// height stored on the GameObjectType itself.
				TextureRegion region = new TextureRegion(texture, type.x, type.y, type.width, type.height);
				setSprite(new Sprite(region));
			}

		};
	}

	public SkeletoneGO createSkeletone() {

		// Monster stats come from the current task, so the same monster type can differ from one
		// mission to the next.
		Task task = missionsService.getCurrentTask();
		MonsterDetails mapMonstersByType = task.getMapMonstersByType(MonsterType.SKELETON);

		Person hero = gameService.getHero();
		SkeletoneGO skeleton = MonsterPool.getSkeleton(hero, mapMonstersByType);
		// The life bar is attached after the pool hands the monster back. This applies to both
		// reused and new instances.
		skeleton.action(new ShowLifeBarAction());
		return skeleton;
	}

	public WolfGO createWolf() {
		Task task = missionsService.getCurrentTask();
		MonsterDetails mapMonstersByType = task.getMapMonstersByType(MonsterType.WOLF);

		Person hero = gameService.getHero();
		WolfGO wolf = MonsterPool.getWolf(hero, mapMonstersByType);
		wolf.action(new ShowLifeBarAction());
		return wolf;
	}

	public SimpleMonsterGO createMonster(MonsterType type) {
		Task task = missionsService.getCurrentTask();
		MonsterDetails mapMonstersByType = task.getMapMonstersByType(type);

		Person hero = gameService.getHero();

		SimpleMonsterGO go = new SimpleMonsterGO(1);
		go.setState(PersonDetails.PersonDetailsState.NORMAL);
		// When the task defines no details for this type, details built from fixed arguments are
		// used instead. This way reset always receives a non-null MonsterDetails.
		if (mapMonstersByType != null) {
			MonsterDetailsFactory.reset(go, mapMonstersByType);
		} else {
			MonsterDetails details = MonsterDetailsFactory.createMonsterDetails(1, 20, type);
			MonsterDetailsFactory.reset(go, details);
		}
		// The strategy holds the hero so the monster can act against it.
		go.setStrategy(new MonsterStrategy(hero, go));

		// The type applies its own adjustments only after details and strategy are in place. Any
		// values it sets therefore override what reset wrote.
		type.update(go);

		go.action(new ShowLifeBarAction());
		return go;
	}

	public Person createBossGhost() {
		return new GhostBossGO();
	}

	public BeetleGO createBettle() {

		Task task = missionsService.getCurrentTask();
		MonsterDetails mapMonstersByType = task.getMapMonstersByType(MonsterType.BETTLE);

		Person hero = gameService.getHero();

		BeetleGO beetle = MonsterPool.getBeetle(hero, mapMonstersByType);
		beetle.action(new ShowLifeBarAction());
		return beetle;
	}

	/**
	 * Example: SHELTER goes to createFromRobinsonAtlas("shelter", SHELTER), which draws the
	 * "shelter" region from the ROBINSON pack. A type that matches no branch gets
	 * actionService.getActions(t).
	 */
	public GameObject create(GameObjectType t) {
		GameObject obj = null;
		if (GameObjectType.HUT.equals(t)) {
			obj = createHut();
		} else if (GameObjectType.SHELTER.equals(t)) {
			obj = createFromRobinsonAtlas("shelter", GameObjectType.SHELTER);
		} else if (GameObjectType.CAVE_EXIT.equals(t)) {
			obj = createEndSceneObjectExit(t);
		} else if (GameObjectType.DIAMOND.equals(t)) {
			obj = createDiamond(t);
		} else if (GameObjectType.CAVE_TREE.equals(t)) {
			obj = createFromRobinsonAtlas("caveTree", GameObjectType.CAVE_TREE);
		} else {
			obj = new GameObject(t, actionService.getActions(t));
		}
		return obj;
	}

	private GameObject createEndSceneObjectExit(GameObjectType t) {
		// Both this and createDiamond register an action named "EXIT". Here it leads to scene_02,
		// and the diamond leads to the ending.
		return new GameObject(t, actionService.getCustomAction("EXIT", new Command<Object>() {

			@Override
			public boolean execute(Object data) {
				sceneManager.executeScene("scene_02");
				return false;
			}
		}));
	}

	private GameObject createDiamond(GameObjectType t) {
		return new GameObject(t, actionService.getCustomAction("EXIT", new Command<Object>() {

			@Override
			public boolean execute(Object data) {
				sceneManager.executeScene(SceneManager.ENDING);
				return false;
			}
		}));
	}

	private GameObject createFromRobinsonAtlas(final String name, GameObjectType type) {
		// Every object built here, including CAVE_TREE, gets the shelter actions. Only the sprite
		// region differs.
		return new GameObject(type, actionService.getShelterAction()) {

			@Override
			protected void build(GameObjectType type) {
				TextureRegion region = TexturePool.getTextureRegion(TexturePool.TexturePack.ROBINSON, name);
				setSprite(new Sprite(region));
			}

		};
	}

	/**
	 * Unlike createMonster, this ignores the task's details and always uses the fixed ones. It
	 * also uses a NeutralMonsterStrategy.
	 */
	public SimpleMonsterGO createNeutralMonster(MonsterType type) {
		Person hero = gameService.getHero();

		SimpleMonsterGO go = new SimpleMonsterGO(1);
		go.setState(PersonDetails.PersonDetailsState.NORMAL);
		MonsterDetails details = MonsterDetailsFactory.createMonsterDetails(1, 20, type);
		MonsterDetailsFactory.reset(go, details);
		go.setStrategy(new NeutralMonsterStrategy(hero, go));

		type.update(go);

		// The life bar is created with false here, while the hostile monsters use the no-argument
		// constructor.
		go.action(new ShowLifeBarAction(false));
		return go;
	}

}
