/*
 * Supplies the persistence settings the framework's Configuration asks for: a fixed dev flag of
 * true, schema version 10, and the seven entity classes that are mapped to tables.
 */
package com.obdarex.robinso;

import com.obdarex.robinso.domain.PersonDb;
import com.obdarex.robinso.domain.save.InventoryObject;
import com.obdarex.robinso.domain.save.NavigationData;
import com.obdarex.robinso.domain.save.SaveData;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.stage.domain.Mission;
import com.nornevel.android.framework.Configuration;

public class RobinsonDbConfiguration extends Configuration {

    private final static int VERSION = 10;

    @Override
    public boolean isDev() {
        return true;
    }

    @Override
    public int getVersion() {
        return VERSION;
    }

    @Override
    public Class[] getTables() {
        // A new array is built on each call; SaveData, InventoryObject and NavigationData come
        // from the save package, and the rest come from the domain, island and stage packages.
        return new Class[]{
                SaveData.class,
                Inventory.class,
                PersonDb.class,
                PersonDetails.class,
                Mission.class,
                NavigationData.class,
                InventoryObject.class
        };
    }
}
