/*
 * Screen-level grouping that creates one GameMenuButtonsView from the presenter and registers it
 * as a child view. Callers reach the buttons through getButtonsView to start or stop blinking.
 */
package com.obdarex.robinso.screen.island.ui.character;

import com.obdarex.robinso.screen.island.inventory.presenter.GameMenuPresenter;
import com.nornevel.engine2d.framework.view.GroupedDynamicView;

public class GameMenuView extends GroupedDynamicView {
	private GameMenuButtonsView buttonsView;
	public GameMenuButtonsView getButtonsView() {
		return buttonsView;
	}
	private final GameMenuPresenter presenter;

	public GameMenuView(GameMenuPresenter presenter) {
		this.presenter = presenter;
		buttonsView = new GameMenuButtonsView(presenter);
		addView(buttonsView);
	}

}
