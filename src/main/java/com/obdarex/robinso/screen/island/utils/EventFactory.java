/*
 * Static factory methods for the game's event objects, each returning the base Event type,
 * together with the nested event classes themselves. Most classes carry no data and tell listeners
 * apart by type alone. The rest carry a single payload: a message, a game object, an action or a
 * map path. The three changeMap overloads all build a ChangeMapEvent, which sets only the field
 * for the argument it received.
 */
package com.obdarex.robinso.screen.island.utils;

import com.obdarex.robinso.service.event.Event;
import com.obdarex.robinso.tool.Logger;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectAction;

public class EventFactory {

	public static Event message(String string) {
		return new MessageEvent(string);
	}

	public static Event inventoryChanged() {
		return new InventoryChangeEvent();
	}

	public static Event addedObject(GameObject gameObj) {
		return new AddedObjectEvent(gameObj);
	}

	public static Event changedToNightEvent() {
		return new ChangedToNightEvent();
	}

	public static Event changedToDayEvent() {
		return new ChangedToDayEvent();
	}

	/**
	 * Only gameObj is set here, so getAction and getMapPath return null for this event.
	 */
	public static Event changeMap(GameObject go) {
		return new ChangeMapEvent(go);
	}

	/**
	 * Only action is set here, so getGameObj and getMapPath return null.
	 */
	public static Event changeMap(GameObjectAction action) {
		return new ChangeMapEvent(action);
	}

	public static Event pauseGame() {
		return new PauseGameEvent();
	}

	public static Event continueGame() {
		return new ContinueGameEvent();
	}

	public static Event openStartScreen() {
		return new OpenStartScreenEvent();
	}

	public static Event dialog(String message) {
		return new DialogEvent(message);
	}

	/**
	 * Builds a request to change to the map at this path, whereas mapChangedTo reports a change
	 * that has already happened.
	 */
	public static Event changeMap(String path) {
		return new ChangeMapEvent(path);
	}

	public static Event mapChangedTo(String path) {
		return new MapChangedEvent(path);
	}

	//************ classes *******************//

	public static class AddedObjectEvent extends Event {


		public GameObject getGameObj() {
			return gameObj;
		}

		private final GameObject gameObj;

		public AddedObjectEvent(GameObject gameObj) {
			this.gameObj = gameObj;
		}
	}

	/**
	 * Exactly one of gameObj, action or mapPath is set, depending on which constructor ran.
	 * Listeners must check for null to learn which kind of target they were given.
	 */
	public static class ChangeMapEvent extends Event {

		public GameObject getGameObj() {
			return gameObj;
		}

		public GameObjectAction getAction() {
			return action;
		}

		private GameObject gameObj;
		private GameObjectAction action;

		public String getMapPath() {
			return mapPath;
		}

		private String mapPath;

		public ChangeMapEvent(GameObject gameObj) {
			this.gameObj = gameObj;
		}

		public ChangeMapEvent(GameObjectAction action) {
			this.action = action;
		}

		public ChangeMapEvent(String path) {
			this.mapPath = path;
		}
	}

	public static class ChangedToDayEvent extends Event {
	}

	public static class ChangedToNightEvent extends Event {
	}

	public static class ContinueGameEvent extends Event {
	}

	public static class DialogEvent extends Event {
		public String getMessage() {
			return message;
		}

		private final String message;

		public DialogEvent(String message) {
			this.message = message;
		}
	}

	public static class InventoryChangeEvent extends Event {
	}

	public static class MapChangedEvent extends Event {
		public String getPath() {
			return path;
		}

		private final String path;

		public MapChangedEvent(String path) {
			// Logs the path each time this event is built, which includes every call to
			// mapChangedTo.
			Logger.i(this, "change To" + path);
			this.path = path;
		}
	}

	public static class MessageEvent extends Event {
		public String getMessage() {
			return message;
		}

		private final String message;

		public MessageEvent(String message) {
			this.message = message;
		}
	}

	public static class OpenStartScreenEvent extends Event {
	}

	public static class PauseGameEvent extends Event {
	}

	/**
	 * No factory method builds this event, so callers must construct it directly.
	 */
	public static class UpdateDevCounter extends Event {
	}
}
