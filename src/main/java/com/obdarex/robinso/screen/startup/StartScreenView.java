/*
 * Builds the start menu over a background picture, with four text buttons whose commands call the
 * controller. New Game and Continue pass their controller call through the loading view first. The
 * constructor creates and places the buttons. dispaly then adds the background, the buttons and
 * the loading view to the stage, adding Continue only when a save exists.
 */
package com.obdarex.robinso.screen.startup;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdarex.robinso.screen.ui.TextButtonFactory;
import com.obdarex.robinso.screen.ui.view.BackgroundView;
import com.obdarex.robinso.screen.ui.view.loading.LoadingView;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.game.screen.GameScreen;

public class StartScreenView extends BackgroundView {

	private LoadingView loadingView = new LoadingView();
	private GameScreen screen;

	public StartScreenView(GameScreen screen, final StartScreenController controller) {
		super("pic/startup/startup.png");
		this.screen = screen;
		this.controller = controller;

		startButton = TextButtonFactory.createSimpleButton("New Game", new Command<Object>() {
			@Override
			public boolean execute(Object object) {
				// The controller call is handed to the loading view as a callback instead of being
				// made here.
				loadingView.show(new com.nornevel.engine2d.framework.Command<Void>() {
					@Override
					public boolean execute(Void object) {
						controller.newGame();
						return false;
					}
				});
				return true;
			}
		});

		loadButton = TextButtonFactory.createSimpleButton("Continue", new Command<Object>() {
			@Override
			public boolean execute(Object object) {
				loadingView.show(new com.nornevel.engine2d.framework.Command<Void>() {
					@Override
					public boolean execute(Void object) {
						controller.continueGame();
						return false;
					}
				});
				return true;
			}
		});

		creditsButton = TextButtonFactory.createSimpleButton("Credits", new Command<Object>() {
			@Override
			public boolean execute(Object object) {
				controller.showCredits();
				return true;
			}
		});

		exitButton = TextButtonFactory.createSimpleButton("Exit", new Command<Object>() {
			@Override
			public boolean execute(Object object) {
				controller.closeGame();
				return true;
			}
		});

		// i counts rows of 50 scaled units: New Game is at row 8 (400) and Continue at row 7
		// (350).
		int i = 8;
		startButton.setPosition(Ratio.getWidth(30), Ratio.getHeight(400));
		// With a save, Credits and Exit take rows 6 and 5 (300 and 250). Without one they take
		// rows 7 and 6 (350 and 300), moving up into Continue's place.
		if (controller.hasSaves()) {
			i--;
			loadButton.setPosition(Ratio.getWidth(30), Ratio.getHeight(350));
		}
		i--;
		creditsButton.setPosition(Ratio.getWidth(30), Ratio.getHeight(i * 50));
		i--;
		exitButton.setPosition(Ratio.getWidth(30), Ratio.getHeight(i * 50));
	}

	private final StartScreenController controller;

	private TextButton startButton;
	private TextButton loadButton;
	private TextButton creditsButton;
	private TextButton exitButton;

	@Override
	public void dispaly(Stage stage) {
		super.dispaly(stage);

		stage.addActor(startButton);
		// hasSaves is checked again at display time, which opens a new store.
		if (controller.hasSaves()) {
			stage.addActor(loadButton);
		}

		stage.addActor(exitButton);
		stage.addActor(creditsButton);
		
		loadingView.dispaly(stage);
	}

	@Override
	public void dispose() {
		super.dispose();

	}
}
