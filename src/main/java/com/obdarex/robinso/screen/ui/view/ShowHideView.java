/*
 * Base for views that hide or show a root actor chosen by the subclass, using queued scene2d
 * visibility actions that apply when that actor next acts.
 */
package com.obdarex.robinso.screen.ui.view;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.nornevel.engine2d.framework.view.View;

public abstract class ShowHideView extends View {

	protected abstract Actor getRoot();
	

	public void hide(){
		getRoot().addAction(Actions.hide());
	}
	
	public void show(){
		getRoot().addAction(Actions.show());
	}
	
	
}
