/*
 * Lets the credits screen and its view return to the start menu by opening a new StartScreen for
 * the same game.
 */
package com.obdarex.robinso.screen.startup;

import com.nornevel.game.screen.GameScreen;

public class CreditPresenter {

	public CreditPresenter(GameScreen screen) {
		this.screen = screen;
	}

	private final GameScreen screen;

	public void backToMainScreen() {
		screen.open(new StartScreen(screen.getGame()));
	}

}
