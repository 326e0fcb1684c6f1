/*
 * Shows the tutorial dialog on the shared stage and keeps it positioned each frame until it is
 * closed.
 */
package com.obdarex.robinso.screen.island.domain.scene;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.controller.UiController;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.ui.component.DialogView;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.ActionCommand;

public class TutorialSceneSequence extends SceneSequence {

	private UiController uiController;

	private GameService gameService;

	private Stage stage;

	@Override
	public void execute() {

		// The game runs while the dialog is open; the close button runs it again before closing.
		gameService.runGame();
		// stage
		this.stage = ApplicationContext.getBean(Stage.class);

		DialogView dialogView = new DialogView();

		// button close
		dialogView.setCommand(new Command<Object>() {
			@Override
			public boolean execute(Object object) {
				gameService.runGame();
				dialogView.close();
				return false;
			}

		});
		dialogView.dispaly(stage);

		// Each frame it calls updatePosition with the stage, including the frame in which the
		// closed dialog is detected.
		GameEngine.addCommand(new ActionCommand() {

			@Override
			public void execute(float delta) {
				// Once closed, the dialog has left the stage and the command ends.
				if (dialogView.getGroup().getStage() == null) {
					remove();
				}
				dialogView.updatePosition(stage);
			}

		});
	}
}
