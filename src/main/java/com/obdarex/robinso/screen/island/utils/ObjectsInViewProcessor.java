/*
 * Keeps a list of the people and plain objects that lie inside the camera view, extended by a
 * margin, and adds or drops them on each execute call. The camera corners used by the test are
 * updated only by refresh, which ViewStore.updateLogic calls. The same list instance is handed out
 * through getVisibleObjects, so ViewStore and the ObjectStore see every update without copying.
 */
package com.obdarex.robinso.screen.island.utils;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.ObjectStore;
import com.obdarex.robinso.screen.island.SpriteViewPosittioner;
import com.obdarex.robinso.screen.island.service.MapService;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.engine.ActionCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * store all elements in current view, helpful for rendering and logic updates.
 */
public class ObjectsInViewProcessor extends ActionCommand {
	private static final int OFFSET = 130;
	private static final int OFFSET_Y = 150;
	/**
	 * The margin lets objects just outside the screen, such as tall sprites whose position is
	 * off-screen, still count as visible.
	 */
	private final Vector2 offset = new Vector2(OFFSET, OFFSET_Y);
	/**
	 * Stays at (0, 0) until refresh has run for the first time.
	 */
	private Vector2 pointZero = new Vector2();
	private Vector2 rightTopCorner = new Vector2();
	private List<Movable> visibleObjects = new ArrayList<Movable>();
	private ObjectStore store;

	private List<Movable> plainObjects;
	private List<Movable> people;
	private Vector2 screenSize;


	public ObjectsInViewProcessor(ObjectStore store) {
		this.store = store;

		plainObjects = store.getData(MapService.PLAIN);
		people = store.getData(MapService.PERSON);
		// The screen size is captured once here, so a later change in camera size is not picked
		// up.
		screenSize = new Vector2(CameraUtils.getResultWidth(), CameraUtils.getResultHeight());

	}


	@Override
	public void execute(float delta) {
		// People are checked before plain objects, so newly visible people come earlier in the
		// list until the next sort in refresh.
		processObjects(people);
		processObjects(plainObjects);

	}

	private void processObjects(List<Movable> movableObjects) {
		for (Movable movable : movableObjects) {
			if (isInTheScreenRange(movable)) {
				// The contains check keeps each object in the list at most once. Both contains and
				// remove scan the list linearly.
				boolean isAllreadyAddedToCache = visibleObjects.contains(movable);
				if (!isAllreadyAddedToCache) {
					visibleObjects.add(movable);
				}
			} else {
				visibleObjects.remove(movable);
			}
		}
	}

	private boolean isInTheScreenRange(Movable el) {
		Vector2 pos = el.getPos();
		// The bounds are strict. With pointZero at (100, 200) and an 800×480 screen, x must lie
		// between -30 and 1030, and y between 50 and 830.
		return pos.x > (pointZero.x - offset.x) && pos.y > (pointZero.y - offset.y)
				&& pos.x < (rightTopCorner.x + offset.x)
				&& pos.y < (rightTopCorner.y + offset.y);
	}

	public List<Movable> getVisibleObjects() {
		return visibleObjects;
	}

	void refresh() {
		CameraUtils.updatePointZero(pointZero);
		rightTopCorner.set(pointZero.x + screenSize.x, pointZero.y + screenSize.y);
		// Sorts the visible list in place with the Y-position comparator, which sets the order in
		// which ViewStore draws objects.
		Collections.sort(visibleObjects, SpriteViewPosittioner.POSITION_COMPARATOR_Y);
	}
}
