/*
 * Builds the stage-selection screen on an orthographic stage. When controllers are set up, it
 * first creates a context whose injector knows the stage services and controllers. It then passes
 * the screen's stage and database helper to replaceBean, and only after that fetches the front
 * controller from the context and runs it on the stage.
 */
package com.obdarex.robinso.screen.stage;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.obdarex.robinso.screen.island.service.db.GameDataService;
import com.obdarex.robinso.screen.island.service.db.GameStoreService;
import com.obdarex.robinso.screen.stage.service.StageService;
import com.obdarex.robinso.screen.stage.view.controller.StageController;
import com.obdarex.robinso.screen.stage.view.controller.StageFrontController;
import com.nornevel.di.Injector;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.framework.stage.StageFactory;
import com.obdarex.robinso.screen.ApplicationContext;
import com.nornevel.game.screen.ModuleScreen;

public class ChooseStageScreen extends ModuleScreen {

	private ApplicationContext context;

	public ChooseStageScreen(GameApplication game) {
		super(game);
	}

	@Override
	protected Stage getStage(int width, int height) {
		return StageFactory.createOrtho(width, height);
	}

	@Override
	public void initControllers() {
		// The anonymous subclass supplies the injector; its constructor calls register once for
		// each class listed.
		context = new ApplicationContext(this, getGame()) {

			@Override
			protected Injector getInjector() {
				return new StageInjector();
			}
		};
		ApplicationContext.replaceBean(getStage());
		ApplicationContext.replaceBean(getDbHelper());
		// This comes after both replaceBean calls, so the controller is looked up once the stage
		// and database helper have been handed to the context.
		ApplicationContext.getBean(StageFrontController.class).run(getStage());
	}

	private static class StageInjector extends Injector {
		public StageInjector() {
			register(StageService.class);
			register(GameStoreService.class);
			register(GameDataService.class);
			register(StageFrontController.class);
			register(StageController.class);
		}
	}

}
