/*
 * Draws the visible objects each frame and exposes tagged object lists from the ObjectStore.
 * Construction creates an ObjectsInViewProcessor, registers it with GameEngine, and publishes its
 * visible list in the store under OBJECTS_TO_RENDER_TAG. The most recently built instance is
 * reachable through get. draw delegates to whichever of the two draw commands is currently
 * selected, and updateLogic refreshes the camera bounds and the draw order.
 */
package com.obdarex.robinso.screen.island.utils;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obdarex.robinso.screen.island.ObjectStore;
import com.obdarex.robinso.screen.island.SpriteViewPosittioner;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.framework.Command;

import java.util.List;

/**
 * this class will get objects which are ready to display and draw them
 */
public class ViewStore {

	public static final String OBJECTS_TO_RENDER_TAG = "ViewDynamicStore";

	private static ViewStore INSTANCE;
	private final SpriteViewPosittioner vpositioner;
	private final ObjectStore store;

	private ObjectsInViewProcessor objectsInViewProcessor;

	public ViewStore(ObjectStore store) {
		vpositioner = new SpriteViewPosittioner();
		this.store = store;
		// Each new instance replaces the one that get returns.
		INSTANCE = this;
		vpositioner.setStore(store);
		objectsInViewProcessor = new ObjectsInViewProcessor(store);
		GameEngine.addCommand(objectsInViewProcessor);
		store.setStore(OBJECTS_TO_RENDER_TAG, objectsInViewProcessor.getVisibleObjects());
		// The two command fields are initialised before this constructor body runs, so drawCommand
		// is already non-null here and is the default.
		executeCommand = getDrawCommand();
	}

	public List<Movable> getObjectsToRender() {
		return objectsInViewProcessor.getVisibleObjects();
	}

	public List<Movable> getObjectsByTag(String tag) {
		return store.getData(tag);
	}

	public List<Movable> filter(String tag, List<Movable> objects) {
		// Returns the store's list for the tag and does not read the objects argument.
		return store.getData(tag);
	}

	/** draw elements on screen */
	private Command<SpriteBatch> executeCommand;

	public void draw(SpriteBatch batch) {
		executeCommand.execute(batch);
	}

	private final Command<SpriteBatch> updateDrawCommand = new Command<SpriteBatch>() {
		@Override
		public Result execute(SpriteBatch batch) {
			for (Movable gameObject : getObjectsToRender()) {
				// This mode calls the object's own draw method rather than drawing its sprite
				// directly.
				gameObject.draw(batch);
			}
			return null;
		}
	};

	public void setUpdateDraw(boolean isDraw) {
		// true selects drawCommand, which draws only each sprite, and false selects
		// updateDrawCommand, which calls Movable.draw.
		if (isDraw) {
			executeCommand = getDrawCommand();
		} else {
			executeCommand = getUpdateDrawCommand();
		}

	}

	private Command<SpriteBatch> getUpdateDrawCommand() {
		return updateDrawCommand;
	}

	private final Command<SpriteBatch> drawCommand = new Command<SpriteBatch>() {
		@Override
		public Result execute(SpriteBatch batch) {
			for (Movable gameObject : getObjectsToRender()) {
				// Draws each sprite in the order refresh last sorted the list.
				gameObject.getSprite().draw(batch);
			}
			return null;
		}
	};

	private Command<SpriteBatch> getDrawCommand() {
		return drawCommand;
	}


	public static ViewStore get() {
		return INSTANCE;
	}

	public void updateLogic() {
		// Run this before drawing so that the visibility bounds and the order follow the current
		// camera.
		objectsInViewProcessor.refresh();
	}

}
