/*
 * Turns player choices on map objects into game effects. getActions supplies the menu of actions
 * for an object type or a map name, and execute sends the chosen action to eating, sleeping,
 * taking, opening, map changes or custom commands. Effects go through the injected GameService and
 * MapService and the hero's Inventory, and are announced on EventService or EventBus. createAction
 * builds fireplaces, shelters and huts after checking materials and energy. takeDamageFrom drains
 * the hero's life on monster contact.
 */
package com.obdarex.robinso.screen.island.service;

import com.badlogic.gdx.Gdx;
import com.google.common.collect.ImmutableMap;
import com.obdarex.robinso.screen.island.controller.SceneManager;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.domain.gameobject.AbstractChestGameObject;
import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.hero.action.ShowHeroMessage;
import com.obdarex.robinso.screen.island.hero.action.WorkAction;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.inventory.domain.Weapon;
import com.obdarex.robinso.screen.island.inventory.factory.ItemFactory;
import com.obdarex.robinso.screen.island.monster.action.RemoveMonsterAnimation;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.screen.island.ui.Messages;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.Service;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.Logger;
import com.nornevel.bus.EventBus;
import com.nornevel.commons.Preconditions;
import com.nornevel.di.Bean;
import com.nornevel.di.Init;
import com.nornevel.engine2d.domain.CustomGameObjectAction;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectAction;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.framework.Command;
import com.obdarex.robinso.tool.Colors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Bean
public class ActionService extends Service {

	public static final String EXIT_VIEW_TAG = "EXIT";
	/**
	 * Shared action instances. execute and isExitAction recognise actions by equals against these,
	 * and the cached menu lists reuse them.
	 */
	private static GameObjectAction open = new GameObjectAction("ACTION", "OPEN", "Open");
	private static GameObjectAction exit = new GameObjectAction("ACTION", "EXIT", "Exit");
	private static GameObjectAction navigableExit = new GameObjectAction("NAVIGABLE_MAP_ACTION", "EXIT", "Exit");
	private static GameObjectAction check = new GameObjectAction("ACTION", "CHECK", "Check");
	private static GameObjectAction eat = new GameObjectAction("ACTION", "EAT", "Eat");
	private static GameObjectAction take = new GameObjectAction("ACTION", "TAKE", "Take");
	private static GameObjectAction sleep = new GameObjectAction("ACTION", "SLEEP", "Sleep");
	private static GameObjectAction campfire = new GameObjectAction("ACTION", "FIREPLACE", "Fireplace");
	private GameService gameService;
	private MapService mapService;
	private ObjectFactoryService objectService;
	private Inventory inventory;
	private EventService service;
	/**
	 * Menus looked up by map object name in getActions(String). The constructor fills it once with
	 * bed, food and exit.
	 */
	private Map<String, List<GameObjectAction>> actionMap;
	SceneManager sceneManager;

	public List<GameObjectAction> getBushWildStrawberriesActions() {
		return bushWildStrawberriesActions;
	}

	public List<GameObjectAction> getFallenTreeActions() {
		return fallenTreeActions;
	}

	public List<GameObjectAction> getChestActions() {
		return chestActions;
	}

	public List<GameObjectAction> getRockHighAction() {
		return rockHighAction;
	}

	public List<GameObjectAction> getCampfireActions() {
		return campfireActions;
	}

	public List<GameObjectAction> getHutActions() {
		return hutActions;
	}

	public List<GameObjectAction> getShelterAction() {
		return shelterAction;
	}

	// Caching common values
	public final List<GameObjectAction> bushWildStrawberriesActions = Arrays.asList(eat);
	public final List<GameObjectAction> fallenTreeActions = Arrays.asList(take);
	public final List<GameObjectAction> chestActions = Arrays.asList(take);
	public final List<GameObjectAction> rockHighAction = Arrays.asList(take);
	public final List<GameObjectAction> campfireActions = Arrays.asList(sleep);
	public final List<GameObjectAction> hutActions = Arrays.asList(open);
	public final List<GameObjectAction> shelterAction = Arrays.asList(sleep);

	public ActionService() {
		actionMap = new HashMap<String, List<GameObjectAction>>();
		actionMap.put("bed", Arrays.asList(sleep));
		actionMap.put("food", Arrays.asList(eat));
		actionMap.put("exit", Arrays.asList(exit));
		// Tool requirements for taking: the rock stalactite needs a stone hammer and both iron
		// stalactites need a metal hammer. Types absent here can always be taken.
		takeConfition = ImmutableMap.<GameObjectType, TakeCondition> builder()
				.put(GameObjectType.ROCK_STALACTITE_HIGH, TakeCondition.create(Weapon.STONE_HAMMER))
				.put(GameObjectType.IRON_STALACTITE_LOW, TakeCondition.create(Weapon.METAL_HAMMER))
				.put(GameObjectType.IRON_STALACTITE_HIGH, TakeCondition.create(Weapon.METAL_HAMMER)).build();
	}

	public List<GameObjectAction> getNavigationActions(String path) {
		// Pairs Check with an action in the NAVIGABLE_MAP_ACTION group. execute routes that group
		// to handleChangeMapAction.
		return Arrays.asList(check, new GameObjectAction("NAVIGABLE_MAP_ACTION", "EXIT", path));
	}

	public List<GameObjectAction> getCustomAction(String viewTag, Command command) {
		// The custom action is run through its own execute by the CustomGameObjectAction branch of
		// execute.
		return Arrays.asList(check, new CustomGameObjectAction("CUSTOM", viewTag, command));
	}

	@Init
	void init() {
		gameService.getHero();
		// The inventory reference is cached here after injection. The take, pick-up and build
		// paths depend on init having run.
		inventory = gameService.getInventory();
	}

	public void execute(GameObject go, GameObjectAction action) {
		// With zero energy every action except sleep is refused with a message, so sleeping is the
		// only way out of exhaustion.
		if (personDetails().getEnergy() == 0 && !sleep.equals(action)) {
			service.inform(EventFactory.message("I don't have any strange I need to sleep"));
		} else {

			// Branches are tested in order and the first match wins. An exception from any handler
			// is printed and swallowed, so it never reaches the caller.
			try {
				if (action.equals(check)) {
					if (go != null) {
						service.inform(EventFactory.message(Messages.getString("go.messages." + go.getType())));
					} else {
						service.inform(EventFactory.message("I'm tired..."));
					}
				} else if (action.equals(open) || action.equals(exit)) {
					handleOpenAction(go, action);
				} else if (action instanceof CustomGameObjectAction) {
					((CustomGameObjectAction) action).execute();
				} else if (action.getGroup().equals("NAVIGABLE_MAP_ACTION")) {
					handleChangeMapAction(action);
				} else if (action.equals(take)) {
					takeGameObject(go);
				} else if (action.equals(eat)) {
					handleEat(go);
				} else if (action.equals(sleep)) {
					handleSleep(go);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	private PersonDetails personDetails() {
		return gameService.getPersonDetails();
	}

	private void handleChangeMapAction(GameObjectAction action) {
		service.inform(EventFactory.changeMap(action.getMessage()));
	}

	private void handleEat(final GameObject go) {

		// Unlike sleeping, eating needs a target. The effect runs inside a WorkAction on that
		// object rather than at once, and the inventory-changed event follows it.
		Preconditions.notNull(go, "GameObject cannot be null");

		go.action(new WorkAction(new Command<Void>() {

			@Override
			public boolean execute(Void object) {
				handleEatAction(go);
				service.inform(EventFactory.inventoryChanged());
				return true;
			}
		}), true);
	}

	private void handleOpenAction(GameObject go, GameObjectAction action) {
		service.inform(EventFactory.changeMap(go));
	}

	private void handleEatAction(GameObject go) {
		// Both edible types grant 30 life and lower hunger by 30. The bush is swapped for its
		// empty form, while a cave flower is removed; other types do nothing.
		switch (go.getType()) {
		case BUSH_WILD_STRAWBERRIES:
			mapService.change(go, GameObjectType.BUSH_WITHOUT_STRAWBERRIES);
			personDetails().addLife(30f);
			personDetails().addHunger(-30);
			break;
		case CAVE_FLOWER:
			mapService.remove(go);
			personDetails().addLife(30f);
			personDetails().addHunger(-30);
			break;
		}
	}

	private void handleSleep(final GameObject go) {
		// Sleeping on an object defers to GameService. Sleeping without one adds a flat 40 energy.
		if (go != null) {
			gameService.personSleep(go);
		} else {
			personDetails().addEnergy(40);
		}
	}

	private void takeGameObject(final GameObject go) {
		// If the tool check passes, the take runs inside a WorkAction on the object; otherwise the
		// requirement message is shown.
		if (meetCondition(go)) {
			go.action(new WorkAction(new Command<Void>() {

				@Override
				public boolean execute(Void object) {
					handleTakeAction(go);
					return false;
				}
			}), true);
		} else {
			EventBus.inform(EventFactory.message(getConditionMessage(go)));
		}
	}

	Map<GameObjectType, TakeCondition> takeConfition;

	private String getConditionMessage(GameObject go) {
		// Returns an empty string for types without a condition. takeGameObject only asks after a
		// condition failed, and that needs an entry.
		return takeConfition.containsKey(go.getType()) ? takeConfition.get(go.getType()).getMessage() : "";
	}

	private boolean meetCondition(GameObject go) {
		GameObjectType type = go.getType();
		Hero hero = gameService.getHero();

		// Types with no entry always pass.
		return takeConfition.containsKey(type) ? takeConfition.get(type).isValid(hero.getDetails()) : true;
	}

	private void handleTakeAction(GameObject go) {
		// An iron stalactite takes two takes. The high one yields a stone and a metal and becomes
		// low, then the low one yields another metal and is removed.
		switch (go.getType()) {
		case ROCK_HIGH:
			handleTakeStone(go, GameObjectType.ROCK_LOW);
			break;
		case FALLEN_TREE:
			mapService.remove(go);
			pickUpItem(ItemFactory.createWood(1));
			break;
		case TREASURE_CHEST:
			handleAddItem(go);
			break;
		case TREASURE_CHEST_SMALL:
			handleAddItem(go);
			break;
		case ROCK_STALACTITE_HIGH:
			handleTakeStone(go, GameObjectType.ROCK_STALACTITE_LOW);
			break;
		case IRON_STALACTITE_HIGH:
			handleTakeStone(go, GameObjectType.IRON_STALACTITE_LOW);
			pickUpItem(ItemFactory.createPrimitive(1, PremitiveCraftingMaterial.METAL));
			break;
		case IRON_STALACTITE_LOW:
			mapService.remove(go);
			pickUpItem(ItemFactory.createPrimitive(1, PremitiveCraftingMaterial.METAL));
			break;
		default:
			break;
		}
	}

	private void handleAddItem(final GameObject go) {
		// The item is created and collected only when the animation's command runs. Chests built
		// on AbstractChestGameObject yield an item from their stored modifier, other objects from
		// themselves.
		go.action(new RemoveMonsterAnimation(new Command<Void>() {

			@Override
			public boolean execute(Void object) {
				Item item;
				if (go instanceof AbstractChestGameObject) {
					ItemModifier modifier = ((AbstractChestGameObject) go).getItem();
					item = ItemFactory.createItem(modifier);
				} else {
					item = ItemFactory.createItem(go);
				}

				pickUpItem(item);
				gameService.getHero().action(new ShowHeroMessage("Found " + item.getName(), Colors.ORANGE));
				return true;
			}
		}), true);
	}

	private void handleTakeStone(GameObject go, GameObjectType newType) {
		mapService.change(go, newType);

		pickUpItem(ItemFactory.createStone(1));
	}

	private void pickUpItem(Item item) {
		// The item is stored before ItemPickedUpEvent is sent, so listeners already find it in the
		// inventory.
		inventory.addItem(item);
		EventBus.inform(new ItemPickedUpEvent(item));
	}

	public void createAction(GameObjectType type) {
		// Fireplaces use fixed costs, while huts and shelters read theirs from Requiments. Other
		// types build nothing, yet the inventory-changed event is sent in every case.
		switch (type) {
		case FIREPLACE:
			createFirePlace(type);
			break;
		case HUT:
			createShelter(type);
			break;
		case SHELTER:
			createShelter(type);
			break;
		}

		service.inform(EventFactory.inventoryChanged());
	}

	private void createShelter(GameObjectType type) {
		// Costs are looked up by the type's string form, which must name a Requiments constant or
		// valueOf throws IllegalArgumentException. For example, HUT needs 40 wood, 40 stone and 40
		// energy.
		Requiments req = Requiments.valueOf(type.toString());

		boolean hasWood = inventory.hasAmount(req.wood, PremitiveCraftingMaterial.WOOD);
		boolean hasStone = inventory.hasAmount(req.stone, PremitiveCraftingMaterial.STONE);
		boolean hasEnergy = personDetails().hasEnergy(req.energy);

		if (hasWood && hasStone && hasEnergy) {
			this.addCustomObject(req, type);
		} else {
			String message = MessageHelper.createMessage(type, inventory, personDetails(), req.wood, req.stone, req.energy);
			service.inform(EventFactory.message(message));
		}
	}

	private void addCustomObject(Requiments req, GameObjectType type) {
		GameObject shelter = objectService.create(type);
		Boolean addGameObject = mapService.createGameObjectByHero(shelter);

		// Materials and energy are deducted only after the map accepts the placement, so a refused
		// spot costs nothing.
		if (addGameObject) {
			inventory.removeItem(req.wood, PremitiveCraftingMaterial.WOOD);
			inventory.removeItem(req.stone, PremitiveCraftingMaterial.STONE);
			personDetails().addEnergy(-req.energy);
		} else {
			service.inform(EventFactory.message("I can't build here"));
		}
	}

	private void createFirePlace(GameObjectType type) {
		// A fireplace costs 5 wood, 5 stone and 3 energy, deducted in addFirePlace only when
		// placement succeeds.
		boolean hasWood = inventory.hasAmount(5, PremitiveCraftingMaterial.WOOD);
		boolean hasStone = inventory.hasAmount(5, PremitiveCraftingMaterial.STONE);
		boolean hasEnergy = personDetails().hasEnergy(3l);

		if (hasWood && hasStone && hasEnergy) {
			this.addFirePlace();
		} else {
			String message = MessageHelper.createMessage(type, hasWood, hasStone, hasEnergy);
			service.inform(EventFactory.message(message));
		}
	}

	private void addFirePlace() {
		GameObject fPlace = objectService.createFirePlace();
		Boolean addGameObject = mapService.createGameObjectByHero(fPlace);

		if (addGameObject) {
			personDetails().addEnergy(-3);
			inventory.removeItem(5, PremitiveCraftingMaterial.WOOD);
			inventory.removeItem(5, PremitiveCraftingMaterial.STONE);
		} else {
			service.inform(EventFactory.message("I cant build here"));
		}
	}

	public void updatePersonValuesWhenSleep(GameObject go) {
		// Energy gained depends on the sleeping spot: 7 on a fallen tree, 10 at a fireplace and 20
		// in a shelter. Other types give nothing.
		switch (go.getType()) {
		case FALLEN_TREE:
			personDetails().addEnergy(7);
			break;
		case FIREPLACE:
			personDetails().addEnergy(10);
			break;
		case SHELTER:
			personDetails().addEnergy(20);
			break;
		}
	}

	public void takeDamageFrom(Person attacker) {
		if (attacker instanceof MonsterObject) {
			MonsterDetails monsterDetails = ((MonsterObject) attacker).getMonsterDetails();
			// Scaling by frame delta time makes contact drain life per second rather than per
			// frame. Defense removes a share of defense / 70, giving -damage * (1 - defense / 70):
			// 22 damage at 0.02 s is 0.44, and defense 35 halves that to -0.22. At defense 70 the
			// damage cancels, and above 70 the value turns positive. Non-monster attackers cause
			// nothing.
			float deltaTime = Gdx.graphics.getDeltaTime();
			float monsterDamage = monsterDetails.getDamage() * deltaTime;
			float damage = -monsterDamage;
			damage += personDetails().getDefense() / 70f * monsterDamage;

			personDetails().addLife(damage);
		}
	}

	public List<GameObjectAction> getActions(GameObjectType type) {
		// Unlisted types, TREASURE_CHEST among them, get a new empty list. Cave flowers reuse the
		// eat menu, and all stalactites reuse the take menu.
		List<GameObjectAction> actions;
		switch (type) {
		case BUSH_WILD_STRAWBERRIES:
			actions = getBushWildStrawberriesActions();
			break;
		case ROCK_HIGH:
			actions = getRockHighAction();
			break;
		case FALLEN_TREE:
			actions = getFallenTreeActions();
			break;
		case TREASURE_CHEST_SMALL:
			actions = getChestActions();
			break;
		case CAVE_FLOWER:
			actions = getBushWildStrawberriesActions();
			break;
		case ROCK_STALACTITE_HIGH:
			actions = getRockHighAction();
			break;
		case IRON_STALACTITE_LOW:
			actions = getRockHighAction();
			break;
		case IRON_STALACTITE_HIGH:
			actions = getRockHighAction();
			break;
		default:
			actions = new ArrayList<GameObjectAction>();
		}
		return actions;
	}

	public List<GameObjectAction> getActions(String name) {
		List<GameObjectAction> list;

		if (actionMap.containsKey(name)) {
			list = actionMap.get(name);
		} else {
			// An unknown name containing scene starts a scene as a side effect of building the
			// menu, yet still returns an empty list.
			if (name.contains("scene")) {
				executeScene(name);
			}

			list = new ArrayList<GameObjectAction>();
		}

		return list;
	}

	private void executeScene(String string) {
		Logger.i(this, "executeScene  " + string);
		// On the island map the named scene plays. On the caves2 map scene_05 plays whatever name
		// was given, and on other maps nothing plays.
		if (gameService.getWorldMapName().equals("map/island.tmx")) {
			sceneManager.executeScene(string);
		} else if (gameService.getWorldMapName().equals("map/caves2.tmx")) {
			sceneManager.executeScene("scene_05");
		}
	}

	public boolean isExitAction(GameObjectAction action) {
		return action.equals(exit);
	}

	/**
	 * Build costs per structure in wood, stone and energy, selected by name in createShelter.
	 */
	enum Requiments {
		SHELTER(20, 20, 20),
		HUT(40, 40, 40);

		private final int wood, stone, energy;

		private Requiments(int wood, int stone, int energy) {
			this.wood = wood;
			this.stone = stone;
			this.energy = energy;
		}

	}
}
