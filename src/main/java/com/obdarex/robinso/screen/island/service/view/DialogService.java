package com.obdarex.robinso.screen.island.service.view;

import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.tools.TimeHelper;

import java.util.List;

/**
 * Shows a list of dialog lines one at a time through dialog events, then runs a callback.
 */
public class DialogService {
	
	private EventService eventService;

	/**
	 * Shows the given lines one after another and runs the command once all were shown.
	 * 
	 * @param timeHelper
	 *            - time after message is ready
	 * @param text
	 * @param command
	 */
	public void speak(final TimeHelper timeHelper, final List<String> text, final Command<Object> command) {

		GameEngine.addCommand(new ActionCommand() {
			int i = 0;

			{
				eventService.inform(EventFactory.dialog(text.get(i)));
				i++;
			}

			@Override
			public void execute(float deltaTime) {

				if (timeHelper.isTimeout(true)) {

					// The empty line is sent before the callback so the dialog is cleared first.
					// remove() stops this command from firing again.
					if (text.size() <= i) {
						eventService.inform(EventFactory.dialog(""));
						command.execute(null);
						remove();
					} else {
						eventService.inform(EventFactory.dialog(text.get(i)));
						i++;
					}
				}
			}

		});
	}

	/**
	 * Same as the other overload, with a default TimeHelper.
	 */
	public void speak(final List<String> text, final Command<Object> command) {
		speak(new TimeHelper(0, 3, 0), text, command);
	}

}
