/*
 * Runs the island game session. It holds the hero, a quota definition for each map, the pause/run
 * state, the accumulated play time, the difficulty level and a lazily loaded save. Every
 * save-backed getter goes through getLastSave, which loads the save once and caches it, so they
 * all read and change the same SaveData. Work spread over time is queued on GameEngine as
 * ActionCommands that remove themselves when finished: restoring hero details, sleeping, adding
 * monsters one per tick and fireplace deaths. recoverAll refills the current map up to its
 * definition's quotas, and addMonsters splits a pool of 200 monsters across the current task's
 * monster types.
 */
package com.obdarex.robinso.screen.island.service;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.obdarex.robinso.RobinsoApplication;
import com.obdarex.robinso.domain.PersonDb;
import com.obdarex.robinso.domain.save.SaveData;
import com.obdarex.robinso.screen.island.BoardScreen;
import com.obdarex.robinso.screen.island.Dev;
import com.obdarex.robinso.screen.island.controller.SceneManager;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.domain.MapDefinition;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.domain.action.DamageAnimation;
import com.obdarex.robinso.screen.island.domain.monster.DamageMonsterCollider;
import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.monster.action.RemoveMonsterAnimation;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.screen.island.service.db.GameDataService;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.screen.island.utils.gameobject.GameObjectFactory;
import com.obdarex.robinso.screen.stage.domain.Mission;
import com.obdarex.robinso.screen.stage.domain.StageInfoDTO;
import com.obdarex.robinso.screen.stage.domain.Task;
import com.obdarex.robinso.screen.stage.service.MissionsService;
import com.obdarex.robinso.service.Service;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.Logger;
import com.nornevel.bus.EventBus;
import com.nornevel.di.Bean;
import com.nornevel.di.Init;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.Collider;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.map.GridElement;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.map.NavigationManager;
import com.nornevel.engine2d.tools.TimeHelper;
import com.nornevel.framework.Command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Bean
public class GameService extends Service {
    public void setLevel(Integer level) {
        this.level = level;
    }

    NavigationManager manager;

    /**
     * Keyed by map file path. getMapDefinition looks entries up with
     * MapManager.getCurrentMapPath(), so a path not registered in the constructor yields null.
     */
    Map<String, MapDefinition> maps = new HashMap<String, MapDefinition>();

    @Wire
    private MissionsService missionsService;

    @Wire
    BoardScreen boardScreen;

    /**
     * Milliseconds of play added up by updateTime since the last clearTimer; getGameTime turns it
     * into whole seconds.
     */
    private long durationOfPlay;

    /**
     * Wall-clock timestamp of the last init or updateTime, used as the start of the next interval.
     */
    private long last;

    GameState state = GameState.RUNNING;

    private EventService eventService;

    private GameDataService gameDataService;

    /**
     * Loaded on first use by getLastSave and reused afterwards.
     */
    private SaveData lastSave;

    private final Hero hero;

    private String currentMapName;

    private MapService mapService;

    private ActionService actionService;

    private SceneManager sceneManager;

    private ObjectFactoryService objectFactoryService;

    /**
     * Stays null until getLevel computes it or setLevel sets it.
     */
    private Integer level;

    @Wire
    private RobinsoApplication game;

    public void setCurrentMapName(String currentMapName) {
        this.currentMapName = currentMapName;
    }

    public Hero getHero() {
        return hero;
    }

    /**
     * The island and home maps use plain MapDefinition quotas, and the cave map uses
     * CaveMapDefinition. The hero is created here because the field is final.
     */
    public GameService() {
        maps.put("map/island.tmx", new MapDefinition());
        maps.put("map/home1.tmx", new MapDefinition());
        maps.put("map/caves2.tmx", new CaveMapDefinition());
        hero = GameObjectFactory.createHero();
    }

    @Init
    void init() {
        last = System.currentTimeMillis();
        // The command runs once on the first engine tick: it copies the saved person details into
        // the hero, announces an inventory change, and then remove() unregisters itself.
        GameEngine.addCommand(new ActionCommand() {

            @Override
            public void execute(float f) {
                PersonDetails personDetails = getLastSave().getPersonDetails();
                if (personDetails != null) {
                    hero.setDetails(personDetails);
                    EventBus.inform(EventFactory.inventoryChanged());
                }
                remove();
            }
        });
    }

    public PersonDetails getPersonDetails() {
        return getHero().getDetails();
    }

    /**
     * One sleep tick runs immediately, and the hero sprite is hidden. After that, each time
     * messageTimer times out, the command either wakes the hero, when timeHelper has timed out, by
     * restoring NORMAL state and the copied color and removing itself, or runs another sleep tick.
     */
    public void personSleep(final GameObject go) {
        sleppingAct(go);
        final PersonDetails details = hero.getDetails();
        details.setState(PersonDetails.PersonDetailsState.SLEEP);
        final Sprite sprite = hero.getSprite();
        // copy, since the sprite's color instance is modified by setColor below
        final Color baseColor = new Color(sprite.getColor());
        // Zero RGB and zero alpha make the sprite fully transparent while the hero sleeps.
        sprite.setColor(0, 0, 0, 0);
        final TimeHelper timeHelper = new TimeHelper(0, 6, 0);
        final TimeHelper messageTimer = new TimeHelper(0, 3, 0);
        GameEngine.addCommand(new ActionCommand() {
            @Override
            public void execute(float f) {
                if (messageTimer.isTimeout(true)) {
                    if (timeHelper.isTimeout()) {
                        details.setState(PersonDetails.PersonDetailsState.NORMAL);
                        hero.getSprite().setColor(baseColor);
                        remove();
                    } else {
                        sleppingAct(go);
                    }
                }
            }
        });
    }

    /**
     * Shows the sleeping message, applies the sleep effect on the person's values, and fires
     * inventoryChanged so the displayed values refresh.
     */
    private void sleppingAct(GameObject go) {
        eventService.inform(EventFactory.message("sleeping ... "));
        actionService.updatePersonValuesWhenSleep(go);
        eventService.inform(EventFactory.inventoryChanged());
    }

    /**
     * Conversions run first, so the top-up counts in the second loop already include converted
     * objects. For each key/value pair, if the map holds fewer objects of the value type than its
     * quota, every object of the key type is changed, however few are missing.
     */
    public void recoverAll(List<GameObjectType> typesToRecover, Map<GameObjectType, GameObjectType> changeKeysToValue) {
        for (GameObjectType changeThis : changeKeysToValue.keySet()) {
            GameObjectType toValues = changeKeysToValue.get(changeThis);
            int valuesOnMapCount = mapService.count(toValues);
            if (getMapDefinition().getCount(toValues) > valuesOnMapCount) {
                List<GameObject> objectsToReplace = mapService.findAllByType(changeThis);
                mapService.change(objectsToReplace, toValues);
            }
        }


        // Tops each listed type up to its quota. With the cave definition, 25 CAVE_FLOWER objects
        // on the map against a quota of 40 gives generateObjects(CAVE_FLOWER, 15). Types already
        // at or above their quota are left alone.
        for (GameObjectType goToRecover : typesToRecover) {
            int count = mapService.count(goToRecover);
            int maxCount = getMapDefinition().getCount(goToRecover);
            if (maxCount > count) {
                mapService.generateObjects(goToRecover, maxCount - count);
            }
        }
    }

    public MapDefinition getMapDefinition() {
        return maps.get(MapManager.getCurrentMapPath());
    }

    /**
     * Only MonsterObject instances among the people get the removal animation; other people are
     * untouched.
     */
    public void removeMonsters() {
        List<Movable> allPeople = mapService.getAllPeople();
        for (Movable movable : allPeople) {
            if (movable instanceof MonsterObject) {
                MonsterObject mo = (MonsterObject) movable;
                mo.action(new RemoveMonsterAnimation());
            }
        }
    }

    /**
     * Each monster gets a collider that damages the hero on contact and another that kills it on a
     * fireplace. The monsters are then handed to LazyAddMonster, which puts them on the map one
     * per tick. An amount of 0 queues an empty list, and the command removes itself on its first
     * run.
     */
    public <T extends MonsterObject> void addMons(int amount, Provider<T> provder) {
        List<Movable> monsters = new ArrayList<Movable>();
        for (int j = 0; j < amount; j++) {
            T monster = provder.get();
            monster.addColliders(new DamageMonsterCollider(monster, hero, getDamageInflictCommand()));
            monster.addColliders(new DieFromFireplace(monster));
            monsters.add(monster);

        }
        GameEngine.addCommand(new LazyAddMonster(monsters));
    }

    public void addMonster(int amount, final MonsterType monsterType) {
        addMons(amount, new Provider<MonsterObject>() {

            @Override
            public MonsterObject get() {
                return objectFactoryService.createMonster(monsterType);
            }
        });
    }

    /**
     * Supplies a new monster on each call to get; addMons calls it once per monster.
     */
    public interface Provider<T> {
        T get();
    }

    /**
     * Damage is skipped while Dev.isHeroImmortal() is true, but the damage animation and the
     * inventory event run either way. The command returns null as its result.
     */
    private Command<Person> getDamageInflictCommand() {
        return new Command<Person>() {
            @Override
            public Command.Result execute(Person attacker) {
                //jezeli nie immortal
                if (!Dev.isHeroImmortal()) {
                    actionService.takeDamageFrom(attacker);
                }
                getHero().action(new DamageAnimation(getHero()));
                EventBus.inform(EventFactory.inventoryChanged());
                return null;
            }
        };
    }

    /**
     * When the monster's grid element holds a FIREPLACE object, removal is queued as a one-shot
     * engine command instead of running inside the collision callback.
     */
    private final class DieFromFireplace extends Collider {

        private final Person monster;

        private DieFromFireplace(Person monster) {
            this.monster = monster;
        }

        @Override
        public void execute(GridElement element) {
            if (element != null) {
                if (element.getGameObject() != null) {
                    GameObject gameObject = element.getGameObject();
                    if (gameObject.getType().equals(GameObjectType.FIREPLACE)) {

                        GameEngine.addCommand(new ActionCommand() {
                            @Override
                            public void execute(float f) {
                                mapService.remove(monster);
                                remove();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * While a scene runs, both isGamePaused and isGameRuning return false.
     */
    public void sceneRunning() {
        this.state = GameState.SCENE_RUNNING;

    }

    public void pauseGame() {
        this.state = GameState.PAUSED;
    }

    public void runGame() {
        this.state = GameState.RUNNING;
    }

    public boolean isGamePaused() {
        return GameState.PAUSED.equals(state);
    }

    public boolean isGameRuning() {
        return GameState.RUNNING.equals(state);
    }

    /**
     * Later calls return the same cached object, so changes such as setSceneKey or a replaced
     * mission act on that instance.
     */
    public SaveData getLastSave() {
        if (lastSave == null) {
            lastSave = gameDataService.getLastSave();
        }

        return lastSave;
    }

    /**
     * With a stage_info_param on the board screen, the saved mission is replaced by a copy of the
     * stage's mission when it is missing, different or finished, and the path comes from the
     * stage's map. Without that parameter, the path comes from the saved mission, which this
     * branch dereferences without a null check.
     */
    public String getMapPath() {
        String path;
        StageInfoDTO stageInfoDTO = (StageInfoDTO) boardScreen.getParam("stage_info_param");
        if (stageInfoDTO != null) {
            PersonDb p = getPersonPositionData();
            Mission m = p.getMission();
            if (m == null || !m.isSame(stageInfoDTO.getMission()) || m.isFinished()) {
                p.setMission(stageInfoDTO.copyMission());
            }
            path = stageInfoDTO.getMap().getPath();


        } else {
            Mission mission = getPersonPositionData().getMission();
            com.obdarex.robinso.screen.island.map.domain.Map map = mission.getMap();
            path = map.getPath();
        }
        return path;
    }


    public String getCurrentMapName() {
        // A null or empty name falls back to the save's world name, which is then cached.
        if (currentMapName == null || currentMapName.isEmpty()) {
            currentMapName = getLastSave().getWorldName();
        }
        return currentMapName;
    }

    private PersonDb getPersonPositionData() {
        return getLastSave().getPersonDb();
    }

    public void setSceneKey(String tag) {
        getLastSave().setSceneKey(tag);
    }

    public Inventory getInventory() {
        return getLastSave().getInventory();
    }

    public String getWorldMapName() {
        return getCurrentMapName();
    }


    /**
     * Adds the time since the previous call: last at 10000 and now at 12500 adds 2500 ms.
     */
    public void updateTime() {
        durationOfPlay += System.currentTimeMillis() - last;
        last = System.currentTimeMillis();
    }

    /**
     * Only the accumulated duration is reset, not last, so the next updateTime still counts from
     * the previous timestamp.
     */
    public void clearTimer() {
        this.durationOfPlay = 0;
    }

    /**
     * Integer division drops partial seconds: 2500 ms with a saved time of 100 gives 102.
     */
    public long getGameTime() {
        return ((durationOfPlay / 1000) + getLastSave().getTime());
    }

    /**
     * Clamped to limitLevel: level 4 with limit 5 becomes 5, and level 5 stays 5.
     */
    public void increaseDificultLevel(int limitLevel) {
        level = getLevel() + 1;
        if (level > limitLevel) {
            level = limitLevel;
        }
    }

    /**
     * Computed once when unset. CONTINUE derives it from the saved time by integer division by
     * 120, so 250 gives 2; any other mode gives 0. The level is logged on every call.
     */
    public int getLevel() {
        if (level == null) {
            if (game.getGameMode().equals(GameMode.CONTINUE)) {
                level = (int) (getLastSave().getTime() / 120);
            } else {
                level = 0;
            }

        }
        Logger.i(this,"level " + level);
        return level;
    }

    /**
     * Nothing is added once the mission is finished. The 200 is split by integer division, so
     * three monster types get 66 each (198 in total). An empty monster list throws
     * ArithmeticException on the division.
     */
    public void addMonsters() {
        Mission mission = missionsService.getCurrentMission();
        if (mission.isFinished()) {
            return;
        }
        Task task = mission.getCurrentTask();
        List<MonsterDetails> mapMonsters = task.getMapMonsters();
        int amount = 200 / mapMonsters.size();
        for (MonsterDetails monsterDetails : mapMonsters) {
            addMonster(amount, monsterDetails.getType());
        }

    }

    /**
     * Adds one monster per engine tick, with i as the next index. Once all are added, the
     * following tick removes the command, so n monsters take n + 1 ticks.
     */
    private final class LazyAddMonster extends ActionCommand {
        int i = 0;
        private final List<Movable> monsters;

        private LazyAddMonster(List<Movable> monsters) {
            this.monsters = monsters;
        }

        @Override
        public void execute(float f) {
            if (i < monsters.size()) {
                mapService.addPerson((Person) monsters.get(i), true);
                i++;
            } else {
                remove();
            }
        }
    }


}
