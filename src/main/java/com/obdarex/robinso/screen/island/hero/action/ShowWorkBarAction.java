/*
 * Shows a progress bar over a person for a fixed time and then runs a callback. Execute is called
 * repeatedly: the first call creates the bar and timer, and every call repositions the bar and
 * updates its fill. On timeout the command removes itself and schedules a separate engine command
 * that runs the callback and removes the bar.
 */
package com.obdarex.robinso.screen.island.hero.action;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.hero.view.ui.WorkBar;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.tools.time.DefaulTimeHelper;
import com.nornevel.engine2d.tools.time.TimeFormatUtils;

public class ShowWorkBarAction extends ActionObjectCommand {

	private DefaulTimeHelper timeHelper;

	private WorkBar timeBar;

	private final Command<Void> callback;

	/**
	 * This is the total duration in milliseconds; WorkAction passes (0, 2, 0), giving 2000.
	 */
	private int time;

	private Stage stage;

	public ShowWorkBarAction(int minutes, int seconds, int miliseconds, Command<Void> callback) {
		this.callback = callback;
		time = (int) TimeFormatUtils.toMiliSeconds(minutes, seconds, miliseconds);
		stage = ApplicationContext.getBean(Stage.class);
	}

	@Override
	public void execute(float delta) {

		// Lazy setup keyed on timeBar being null; the target Person is read here rather than in
		// the constructor.
		if (timeBar == null) {
			// inits
			timeBar = new WorkBar((Person) getActionObject());
			timeBar.dispaly(stage);
			timeHelper = new DefaulTimeHelper(time, 0, 1);
			timeHelper.updateTimer();
		}

		timeBar.updatePosition(stage);
		// The bar fill is one minus the timer's current value.
		timeBar.setPercent(1 - timeHelper.getValue());
		if (timeHelper.isTimeout()) {
			remove();
			// The callback and the bar removal run in their own engine command rather than inline
			// in this frame.
			GameEngine.addCommand(new ActionCommand() {

				@Override
				public void execute(float delta) {
					callback.execute(null);
					timeBar.remove();
					remove();
				}

			});
		}
	}
}
