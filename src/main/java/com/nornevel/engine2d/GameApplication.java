package com.nornevel.engine2d;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.nornevel.android.framework.Configuration;
import com.nornevel.bus.Event;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.EventSubscriber;
import com.nornevel.engine2d.tools.DatabaseHelperProvider;
import com.nornevel.game.screen.GameScreen;
import com.nornevel.game.screen.OpenGameScreenEvent;
import com.obdarex.robinso.screen.island.service.GameMode;

/**
 * Game that holds the database provider, the configuration and the game mode, and switches screens
 * on request.
 */
public abstract class GameApplication extends Game {

	private final DatabaseHelperProvider databaseHelperProvider;
	private final Configuration configuration;
	private GameMode gameMode;
	private GameScreen next;

	/**
	 * Subscribes to OpenGameScreenEvent: the named screen is built with this game, gets the
	 * event's params and is opened.
	 */
	public GameApplication(DatabaseHelperProvider databaseHelperProvider, Configuration configuration) {
		this.databaseHelperProvider = databaseHelperProvider;
		this.configuration = configuration;

		EventBus.subscribe(OpenGameScreenEvent.class, new EventSubscriber() {
			@Override
			public void inform(Event event) {
				OpenGameScreenEvent openEvent = (OpenGameScreenEvent) event;
				GameScreen screen = create(openEvent.getScreenClass());
				screen.setParams(openEvent.getParams());
				open(screen);
			}
		});
	}

	private GameScreen create(Class<? extends GameScreen> screenClass) {
		try {
			return screenClass.getConstructor(GameApplication.class).newInstance(this);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	public DatabaseHelperProvider getDatabaseHelperProvider() {
		return databaseHelperProvider;
	}

	public Configuration getConfiguration() {
		return configuration;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	/**
	 * The switch waits for the start of the next render, so the frame that asks for it ends on the
	 * old screen. A later call before then wins.
	 */
	public void open(GameScreen next) {
		this.next = next;
	}

	@Override
	public void render() {
		if (next != null) {
			GameScreen screen = next;
			next = null;
			// The old screen is disposed before the new one is shown, because the new one
			// registers its commands with the static GameEngine in show and resize.
			Screen old = getScreen();
			if (old != null) {
				old.dispose();
			}
			setScreen(screen);
		}
		super.render();
	}

}
