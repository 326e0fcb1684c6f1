/*
 * Base controller that reaches the Game, the Stage and other beans, and injects objects, all
 * through the container from ContextAware. dispose and inform are empty hooks that subclasses may
 * override.
 */
package com.obdarex.robinso.tool.mvc;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.nornevel.bus.Event;
import com.nornevel.bus.EventSubscriber;
import com.nornevel.di.Injector;

public abstract class Controller extends ContextAware implements EventSubscriber {

	public Controller() {
	}

	public Game getGame() {
		return getBean(Game.class);
	}

	public Stage getStage() {
		return getBean(Stage.class);
	}
	
	protected <T> T getBean(Class<T> clz){
		return getContainer().getBean(clz);
	}
	

	/**
	 * Returns whatever the container's injector returns for t.
	 */
	public <T> T injectBean(T t) {
		Injector injector = getContainer().getInjector();
		return injector.inject(t);
	}

	public void dispose() {

	}

	@Override
	public void inform(Event event) {

	}

}
