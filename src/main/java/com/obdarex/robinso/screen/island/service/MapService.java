/*
 * Populates and maintains the objects on the current game map, keeping them in a tag-keyed
 * TmpStore: scenery, monsters and buildings go under PLAIN, people under PERSON, and per-map
 * snapshots under each map path. generateMap fills an empty PLAIN list from the MapDefinition
 * counts for the island or cave map, after restoring saved huts and shelters, then returns the
 * list sorted by Y. Every placed GameObject is snapped to the tile grid and written into the
 * BLOCKED layer, so later placements and collision checks avoid it, and remove clears those cells
 * again. Changing maps moves PLAIN out to, or back in from, the snapshot kept under a map path.
 */
package com.obdarex.robinso.screen.island.service;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.google.common.collect.Lists;
import com.obdarex.robinso.domain.save.InventoryObject;
import com.obdarex.robinso.domain.PersonDb;
import com.obdarex.robinso.domain.save.SaveData;
import com.obdarex.robinso.screen.island.ObjectStore;
import com.obdarex.robinso.screen.island.SpriteViewPosittioner;
import com.obdarex.robinso.screen.island.domain.MapDefinition;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.domain.monster.SimpleMonsterGO;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.screen.island.utils.GameMathUtils;
import com.obdarex.robinso.screen.island.utils.ViewStore;
import com.obdarex.robinso.service.event.EventService;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.map.GridElement;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.map.NavigationManager;
import com.nornevel.engine2d.stores.TmpStore;
import com.nornevel.engine2d.tools.CollisionChecker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang.math.RandomUtils;

public class MapService {

    /**
     * Store tag for map objects; map paths are also used as tags to hold a map's PLAIN objects
     * while another map is active.
     */
    public static final String PLAIN = "plain";
    /**
     * Store tag for the hero and anything else added through addPerson.
     */
    public static final String PERSON = "person";

    /**
     * Receives the hero's final position at the end of setPlayer.
     */
    NavigationManager navigationManager;

    private final TmpStore<Movable> store = new ObjectStore();
    private GameService gameService;
    private MapManager mapManager;
    private ObjectFactoryService objectFactoryService;
    private ActionService actionService;
    private ViewStore viewStore;
    private final Random r = new Random();
    private EventService eventService;

    /**
     * Saved huts and shelters are restored first, so they claim their BLOCKED tiles before the
     * random scenery is placed around them; each generate call takes its count from the
     * MapDefinition.
     */
    private void initBeachMapObjects() {

        initSavedObjects();
        MapDefinition map = gameService.getMapDefinition();
        // Dodajemy obiekty
        store.addAll(PLAIN, generate(GameObjectType.PALM, map.getCount(GameObjectType.PALM)));
        store.addAll(PLAIN, generate(GameObjectType.BUSH_WILD_STRAWBERRIES, map.getCount(GameObjectType.BUSH_WILD_STRAWBERRIES)));
        store.addAll(PLAIN, generate(GameObjectType.BUSH, map.getCount(GameObjectType.BUSH)));
        store.addAll(PLAIN, generate(GameObjectType.ROCK_HIGH, map.getCount(GameObjectType.ROCK_HIGH)));
        store.addAll(PLAIN, generate(GameObjectType.FALLEN_TREE, map.getCount(GameObjectType.FALLEN_TREE)));
        store.addAll(PLAIN, generate(GameObjectType.BUSH_WILD, map.getCount(GameObjectType.BUSH_WILD)));
        store.addAll(PLAIN, generate(GameObjectType.BUSH_WILD_2, map.getCount(GameObjectType.BUSH_WILD_2)));
        store.addAll(PLAIN, generate(GameObjectType.ROCK_LOW, map.getCount(GameObjectType.ROCK_LOW)));
        store.addAll(PLAIN, generate(GameObjectType.BONES, map.getCount(GameObjectType.BONES)));
        store.addAll(PLAIN, generate(GameObjectType.COLUMN_OLD, map.getCount(GameObjectType.COLUMN_OLD)));
        store.addAll(PLAIN, generate(GameObjectType.COLUMN_OLD, map.getCount(GameObjectType.COLUMN_OLD)));

        // Sixty bunnies are added regardless of the map definition; each gets a free random start
        // point but is not written into BLOCKED.
        store.addAll(PLAIN, multiplay(60, MonsterType.BUNNY));

        // dodajemy w losowym miejscu chata
        if (RandomUtils.nextFloat() * 100 < 2) {
            addGameObject(objectFactoryService.createHut());
        }
    }

    /**
     * Creates count neutral monsters of the given type, each given a free random start point with
     * no camera restriction.
     */
    private List<? extends Movable> multiplay(int count, MonsterType type) {
        List<Movable> newArrayList = Lists.newArrayList();
        for (int i = 0; i < count; i++) {
            SimpleMonsterGO createNeutralMonster = objectFactoryService.createNeutralMonster(type);
            fillRandomStartPlace(createNeutralMonster, false);
            newArrayList.add(createNeutralMonster);
        }
        return newArrayList;
    }

    /**
     * Cave counterpart of initBeachMapObjects, with the same saved-object restore first and no
     * monsters or hut.
     */
    private void initCave() {
        initSavedObjects();
        MapDefinition map = gameService.getMapDefinition();
        // Dodajemy obiekty
        store.addAll(PLAIN, generate(GameObjectType.CAVE_TREE, map.getCount(GameObjectType.CAVE_TREE)));
        store.addAll(PLAIN, generate(GameObjectType.BIG_STONES, map.getCount(GameObjectType.BIG_STONES)));
        store.addAll(PLAIN, generate(GameObjectType.CAVE_FLOWER, map.getCount(GameObjectType.CAVE_FLOWER)));
        store.addAll(PLAIN, generate(GameObjectType.CAVE_ROCKS, map.getCount(GameObjectType.CAVE_ROCKS)));
        store.addAll(PLAIN, generate(GameObjectType.ROCK_STALACTITE_HIGH, map.getCount(GameObjectType.ROCK_STALACTITE_HIGH)));
        store.addAll(PLAIN, generate(GameObjectType.ROCK_STALACTITE_LOW, map.getCount(GameObjectType.ROCK_STALACTITE_LOW)));
        store.addAll(PLAIN, generate(GameObjectType.IRON_STALACTITE_HIGH, map.getCount(GameObjectType.IRON_STALACTITE_HIGH)));
        store.addAll(PLAIN, generate(GameObjectType.IRON_STALACTITE_LOW, map.getCount(GameObjectType.IRON_STALACTITE_LOW)));
        store.addAll(PLAIN, generate(GameObjectType.FALLEN_TREE, map.getCount(GameObjectType.FALLEN_TREE)));
    }

    /**
     * init runs only when PLAIN is empty, so a map whose objects came back through
     * changeMapDisposeGameObject is not regenerated; the result is the store's PLAIN list sorted
     * in place by Y.
     */
    public List<Movable> generateMap() {

        if (store.isEmpty(PLAIN)) {
            init();
        }

        return sort(getObjects());
    }

    private void init() {
        String currentMapPath = MapManager.getCurrentMapPath();
        // Generation applies only to these two map paths and only while PLAIN holds fewer than 3
        // objects; any other path leaves the store unchanged.
        if ("map/island.tmx".equals(currentMapPath) && store.getData(PLAIN).size() < 3) {
            initBeachMapObjects();
        } else if ("map/caves2.tmx".equals(currentMapPath) && store.getData(PLAIN).size() < 3) {
            initCave();
        }
    }

    private List<Movable> getObjects() {
        return store.getData(PLAIN);
    }

    public TmpStore<Movable> getStore() {
        return store;
    }

    /**
     * Sorts the given list in place by Y and returns that same list cast to List<Movable>.
     */
    public List<Movable> sort(List<? extends Movable> list) {
        SpriteViewPosittioner.sortY(list);
        return (List<Movable>) list;
    }

    private List<GameObject> generate(GameObjectType objectType, int number) {
        List<GameObject> list = new ArrayList<>();

        for (int i = 0; i < number; i++) {
            list.add(createPlacedObject(i, objectType));
        }

        return list;
    }

    /**
     * Returns only once the object sits in the BLOCKED layer; it is not added to the store here,
     * that is left to the caller.
     */
    private GameObject createPlacedObject(int index, GameObjectType objectType) {
        GameObject obj = objectFactoryService.create(objectType);
        buildBlockAndRegisterToTile(obj);
        return obj;
    }

    /**
     * Draws a fresh random point on each pass until buildObjectAndAddMoveCollision accepts one.
     */
    private void buildBlockAndRegisterToTile(GameObject obj) {
        Boolean added = false;
        while (!added) {
            Vector2 pos = generateRandomXYOnIsland();
            added = buildObjectAndAddMoveCollision(obj, pos);
        }
    }

    /**
     * Unlike generate, this also adds the object to PLAIN and re-sorts, because
     * addObjectWithMoveCollision does both.
     */
    public void addGameObject(GameObject obj) {
        Boolean added = false;
        while (!added) {
            Vector2 pos = generateRandomXYOnIsland();
            added = addObjectWithMoveCollision(obj, pos);
        }
    }

    /**
     * Returns a uniform point inside the map minus its margins: x in [offsetLeft, mapWidth -
     * offsetRight), y in [offsetBottom, mapHeight - offsetTop). Width 1000 with left 100 and right
     * 50 gives x from 100 up to 950.
     */
    private Vector2 generateRandomXYOnIsland() {
        MapDefinition mapDefinition = gameService.getMapDefinition();

        int offsetLeft = mapDefinition.getMapOffsetLeft();
        int offsetRight = mapDefinition.getMapOffsetRight();
        int mapWidth = mapDefinition.getMapWidth();

        int offsetBottom = mapDefinition.getMapOffsetBottom();
        int offsetTop = mapDefinition.getMapOffsetTop();
        int mapHeight = mapDefinition.getMapHeight();

        Vector2 pos = new Vector2();
        float lx = offsetLeft + r.nextFloat() * (mapWidth - offsetRight - offsetLeft);
        float ly = offsetBottom + r.nextFloat() * (mapHeight - offsetBottom - offsetTop);
        pos.set(lx, ly);
        return pos;
    }

    /**
     * Builds a GameObject carrying the actions registered for the type, rather than going through
     * objectFactoryService.create.
     */
    private GameObject createGameObject(GameObjectType type) {
        return new GameObject(type, actionService.getActions(type));
    }

    /**
     * When every cell under the object's width is free, snaps pos to the tile grid, writes a
     * GridElement holding obj into BLOCKED and moves obj there; otherwise nothing changes and
     * false is returned.
     */
    private Boolean buildObjectAndAddMoveCollision(GameObject obj, Vector2 pos) {
        GameObjectType type = obj.getType();
        Boolean canBeAdded;
        if (isNotCollidedOn(pos, type)) {
            // rejestrujemy dla uproszczenia w BLOCKED
            TiledMapTileLayer currentMapLayer = mapManager.getCurrentMapLayer("BLOCKED");
            GridElement cell = new GridElement();
            cell.setObj(obj);
            float tileWidth = currentMapLayer.getTileWidth();
            float tileHeight = currentMapLayer.getTileHeight();
            // For non-negative coordinates this rounds down to the tile origin: with 32-pixel
            // tiles, x 70 becomes (int)(70 / 32) * 32 = 64.
            float finalX = (int) (pos.x / tileWidth) * tileWidth;
            float finalY = (int) (pos.y / tileHeight) * tileHeight;

            // pos.set overwrites the caller's vector with the snapped point before it goes to
            // setCell along with the object's width.
            MapManager.setCell(pos.set(finalX, finalY), currentMapLayer, cell, type.width);
            obj.setPos(finalX, finalY);
            canBeAdded = true;
        } else {
            canBeAdded = false;
        }
        return canBeAdded;
    }

    /**
     * Tests one point per tile of the object's width along the row at origin.y, stopping at the
     * first blocked one. Width 96 with 32-pixel tiles gives 3 checks, at x, x+32 and x+64; a width
     * below the tile width gives 0 checks and counts as free. Works on a copy, so origin is not
     * moved.
     */
    private Boolean isNotCollidedOn(Vector2 origin, GameObjectType type) {
        boolean isNotCollided = true;
        Vector2 pos = origin.cpy();
        TiledMapTileLayer currentMapLayer = mapManager.getCurrentMapLayer("BLOCKED");
        int tileWidth = (int) currentMapLayer.getTileWidth();
        int fields = type.width / tileWidth;

        for (int i = 0; i < fields && isNotCollided; i++) {
            pos.x = origin.x + i * tileWidth;
            isNotCollided = CollisionChecker.isNotColliding(pos.x, pos.y, "BLOCKED");
        }
        return isNotCollided;
    }

    /**
     * GameObjects first clear their BLOCKED cells (null over the type width), so the spot can be
     * reused; any Movable then loses its actions and leaves the store.
     */
    public void remove(Movable movableObject) {
        TiledMapTileLayer layer = mapManager.getCurrentMapLayer("BLOCKED");
        if (movableObject instanceof GameObject) {
            GameObject go = (GameObject) movableObject;
            GameObjectType type = go.getType();
            float width = type.width;
            MapManager.setCell(go.getPos(), layer, null, width);
        }
        movableObject.removeActions();
        store.remove(movableObject);
    }

    /**
     * A null object is ignored.
     */
    public void change(GameObject go, GameObjectType type) {

        if (go != null) {
            changeWithoutSort(go, type);
            sortAll();
        }

    }

    /**
     * Keeps the old position and sprite tint. The old object is removed first, which frees its
     * cells; the replacement starts from the same point but is shifted right before its first
     * attempt, so it may not land exactly on the old spot.
     */
    private void changeWithoutSort(GameObject go, GameObjectType type) {
        float x = go.getPos().x;
        float y = go.getPos().y;
        Sprite sprite = go.getSprite();
        Color color = sprite.getColor();
        remove(go);
        GameObject newGO = createGameObject(type);
        newGO.getSprite().setColor(color);

        addObjectWithMoveCollision(newGO, new Vector2(x, y));
    }

    /**
     * Moves pos right by CameraUtils.w(3) before every attempt, the first included, until the
     * object fits, so it returns only after placement, with the caller's pos left at the snapped
     * point. The object then joins PLAIN and every list is re-sorted.
     */
    public Boolean addObjectWithMoveCollision(GameObject obj, Vector2 pos) {
        Boolean builded = false;
        while (!builded) {
            pos.x += CameraUtils.w(3);
            builded = buildObjectAndAddMoveCollision(obj, pos);
        }

        if (builded) {
            store.add(PLAIN, obj);
            sortAll();
        }

        return builded;
    }

    public List<GameObject> findAllByType(GameObjectType type) {
        return filterByType(PLAIN, type);
    }

    /**
     * Keeps store order and skips any Movable that is not a GameObject.
     */
    public List<GameObject> filterByType(String tag, GameObjectType type) {
        List<GameObject> list = new ArrayList<GameObject>();

        for (Movable movable : store.getData(tag)) {
            if (movable instanceof GameObject) {
                GameObject obj = (GameObject) movable;
                if (obj.getType().equals(type)) {
                    list.add(obj);
                }
            }
        }

        return list;
    }

    /**
     * Replaces each object, then sorts once at the end instead of after each one.
     */
    public void change(List<GameObject> object, GameObjectType type) {
        for (GameObject gameObject : object) {
            changeWithoutSort(gameObject, type);
        }
        sortAll();
    }

    public void dispose() {
        store.clear();
    }

    /**
     * The hero first gets a random free point and joins PERSON; a saved position wins when x is
     * above 0 and was saved on the map now loaded. The navigation manager then receives whichever
     * position stands.
     */
    public void setPlayer() {
        Person person = gameService.getHero();
        SaveData save = getSave();
        PersonDb personDb = save.getPersonDb();
        addPerson(person);
        // A position saved on this map wins over the random one.
        if (personDb.getX() > 0 && MapManager.getCurrentMapPath().equals(personDb.getMission().getMap().getPath())) {
            person.setPos(personDb.getX(), personDb.getY());
        }

        updateNavigation(person.getPos());

        sortAll();

    }

    public ViewStore getViewStore() {
        return viewStore;
    }


    private void updateNavigation(Vector2 pos) {
        navigationManager.setHeroPosition(pos);
    }

    private void sortAll() {
        sort(store.getData(PLAIN));
        sort(store.getData(PERSON));
    }

    public void remove(Person person) {
        store.remove(person);
    }

    /**
     * fillRandomStartPlace returns only after placing the person, so the person is always added to
     * PERSON.
     */
    public void addPerson(Person person, boolean outsideScreen) {
        Boolean added = fillRandomStartPlace(person, outsideScreen);
        if (added) {
            store.add(PERSON, person);
        }
    }

    /**
     * Draws random points until one is free in BLOCKED and, when outsideScreen is set, also
     * outside the camera view. Only that single point is checked, not the person's size.
     */
    private Boolean fillRandomStartPlace(Person person, boolean outsideScreen) {
        Boolean added = false;
        while (!added) {
            Vector2 pos = generateRandomXYOnIsland();

            if (outsideScreen && CameraUtils.isPointInCameraView(pos)) {
                continue;
            }

            if (!CollisionChecker.isNotColliding(pos.x, pos.y, "BLOCKED")) {
                continue;
            }

            person.setPos(pos.x, pos.y);
            added = true;
        }
        return added;
    }

    public void addPerson(Person person) {
        addPerson(person, false);
    }

    /**
     * The start point comes from the hero and the object's width; after placement succeeds,
     * listeners get an added-object event.
     */
    public Boolean createGameObjectByHero(GameObject object) {
        Person person = gameService.getHero();

        float elementWidth = object.getType().width;
        Vector2 pos = GameMathUtils.getPersonObjectPosition(person, elementWidth);
        Boolean added = addObjectWithMoveCollision(object, pos);
        if (added) {
            eventService.inform(EventFactory.addedObject(object));
        }

        return added;
    }


    public int count(GameObjectType type) {
        return findAllByType(type).size();
    }

    public void generateObjects(GameObjectType type, int count) {
        store.addAll(PLAIN, generate(type, count));
    }

    public List<Movable> getAllPeople() {
        return store.getData(PERSON);
    }

    /**
     * Matches include subclasses of clazz; they are gathered first, so the store changes only
     * after the loop over getAllPeople ends.
     */
    public <T> void removaAll(Class<T> clazz) {
        List<Movable> tmp = new ArrayList<Movable>();
        tmp.clear();
        for (Movable per : getAllPeople()) {
            if (clazz.isInstance(per)) {
                tmp.add(per);
            }
        }
        store.removeAll(tmp);
    }

    public void changeMapDisposeGameObject(String path) {
        // wyjsciowa mapa ktora zapisze objekty - pusta to wskazuje na to ze to pierwsze wyjscie z tej mapy
        if (store.isEmpty(path)) {
            copytAllTo(MapManager.getCurrentMapPath(), store.getData(PLAIN));
            store.clear(PLAIN);
            store.clear(ViewStore.OBJECTS_TO_RENDER_TAG);
        } else {
            store.clear(PLAIN);
            copytAllTo(PLAIN, store.getData(path));
        }
    }

    /**
     * Clears the list that getData returns for key, then adds every element of data to it.
     */
    private void copytAllTo(String key, Collection<Movable> data) {
        store.getData(key).clear();
        store.getData(key).addAll(data);
    }

    /**
     * init generates objects only for the island or cave map while PLAIN holds fewer than 3
     * objects.
     */
    public void loadObjectIfNeeded(String path) {

        init();
    }


    private SaveData getSave() {
        return gameService.getLastSave();
    }

    public void addElement(Movable obj) {
        store.add(PLAIN, obj);
    }

    public void setViewStore(ViewStore viewStore) {
        this.viewStore = viewStore;
    }

    /**
     * Restores only HUT and SHELTER entries from the last save, and only when the save's world
     * name matches the current map, which must be the island or the cave. Each starts from its
     * saved coordinates, lands shifted right of them and joins PLAIN.
     */
    private void initSavedObjects() {

        String mapName = getSave().getWorldName();
        if (mapName == null || !mapName.equals(MapManager.getCurrentMapPath())) {
            return;
        }

        if (!"map/island.tmx".equals(MapManager.getCurrentMapPath())
                && !"map/caves2.tmx".equals(MapManager.getCurrentMapPath())) {
            return;
        }

        Collection<InventoryObject> objects = getSave().getObjects();

        if (objects == null || objects.size() <= 0) {
            return;
        }

        for (InventoryObject inventoryObject : objects) {

            if (!GameObjectType.HUT.equals(inventoryObject.getGameObjectType()) && !GameObjectType.SHELTER.equals(inventoryObject.getGameObjectType())) {
                continue;
            }

            addObjectWithMoveCollision(objectFactoryService.create(inventoryObject.getGameObjectType()), new Vector2(inventoryObject.getPositionX(), inventoryObject.getPositionY()));

        }


    }
}
