/*
 * Fades a person out and then removes it. An action attached to the person lowers its sprite alpha
 * each frame. Once alpha drops below 0.1, the action queues an engine command that removes the
 * person and afterwards runs an optional callback.
 */
package com.obdarex.robinso.screen.island.service.view;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.monster.action.RemoveActionObjectAction;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;

public class PersonViewService {

	/**
	 * Use onlu if it is boss obj
	 * @param person
	 */
	public void removeBoss(final Person person) {

		// Passes a null callback, so nothing runs after the removal.
		removeBoss(person, null);
	}

	
	/**
	 * Fades the person out, then removes it and runs the optional callback.
	 */
	public void removeBoss(final Person person, final Command<Object> callback) {
		
		
		
		person.action(new ActionObjectCommand() {
			// Starts fully opaque; the colour is applied before each decrement, so a frame always
			// shows the previous value.
			float alpha = 1f;
			float speed = 0.5f;
			@Override
			public void execute(float delta) {
				Sprite sprite = person.getSprite();
				sprite.setColor(1f,1f,1f, alpha);
				// Alpha falls by 0.5 per second of delta time, so from 1 it passes below 0.1 after
				// about 1.8 seconds (0.9 / 0.5).
				alpha -= (speed * delta) ;
				if(alpha < 0.1f ){
					GameEngine.addCommand(new RemoveActionObjectAction(person){
						@Override
						public void execute(float delta) {
							super.execute(delta);
							// The callback runs after super.execute, so it sees the person already
							// handled by the removal action.
							if(callback != null){
								callback.execute(null);	
							}
						}
					});
					// Alpha stays under 0.1 from now on, so if this action kept running, every
					// later frame would queue another removal.
					remove();
				}
			}
		});
		
		
	}

	

}
