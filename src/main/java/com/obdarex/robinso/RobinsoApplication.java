/*
 * Game entry class: it hands the database helper provider and configuration to the engine base,
 * opens a start screen on create, and on dispose releases only the current screen.
 */
package com.obdarex.robinso;

import com.obdarex.robinso.screen.startup.StartScreen;
import com.nornevel.android.framework.Configuration;
import com.nornevel.engine2d.GameApplication;
import com.nornevel.engine2d.tools.DatabaseHelperProvider;
import com.nornevel.game.screen.GameScreen;

public class RobinsoApplication extends GameApplication {

    public static final int START_STATE = 0;

    public static int PAUSE_STATE = 1;

    public static final int HIDE_STATE = 2;

    public RobinsoApplication(DatabaseHelperProvider databaseProvider, Configuration configuration) {
        super(databaseProvider, configuration);
    }

    @Override
    public void create() {
        // The provider is given to the screen before that screen becomes current.
        GameScreen screen = new StartScreen(this);
        screen.setHelper(getDatabaseHelperProvider());
        setScreen(screen);
    }



    @Override
    public void dispose() {
        getScreen().dispose();
    }
}
