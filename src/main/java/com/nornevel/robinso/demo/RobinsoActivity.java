/*
 * Android entry point. It starts crash reporting in non-debug builds, creates the database helper
 * and launches the game with a DAO provider backed by that helper.
 */
package com.nornevel.robinso.demo;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.Dao;
import com.obdarex.robinso.RobinsoApplication;
import com.obdarex.robinso.RobinsonDbConfiguration;
import com.nornevel.android.framework.Configuration;
import com.nornevel.android.framework.ormlite.DatabaseHelper;
import com.nornevel.engine2d.pools.FontPool;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.DatabaseHelperProvider;

public class RobinsoActivity extends AndroidApplication {

    private DatabaseHelper helper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!BuildConfig.DEBUG) {
            Crashlytics.start(this);
        }
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.useAccelerometer = false;
        cfg.useCompass = false;

        // The provider reads the helper field at call time, so it works once the helper is
        // assigned below, before initialize starts the game.
        final DatabaseHelperProvider databaseProvider = new DatabaseHelperProvider() {

            @Override
            public <T> Dao<T, Long> getDao(Class<T> claz) {
                return helper.getDaos(claz);
            }

        };

        helper = new DatabaseHelper(this, getConfiguration());
        initialize(new RobinsoApplication(databaseProvider, getConfiguration()), cfg);
    }

    /**
     * Returns a new configuration on each call, so the helper and the application each get their
     * own instance.
     */
    private Configuration getConfiguration() {
        return new RobinsonDbConfiguration();
    }

    /**
     * The pooled fonts, textures and atlases are released only when the activity finishes: the
     * board's sprites and labels still hold them after a pause.
     */
    @Override
    protected void onPause() {

        super.onPause();

        if (isFinishing()) {
            FontPool.dispose();
            TexturePool.dispose();
        }
    }
}
