package com.obdarex.robinso.screen.island.service.db;

import com.obdarex.robinso.domain.save.SaveData;
import com.nornevel.engine2d.stores.DataStore;

/**
 * Data store for save data object. It holds only one element.
 */
public class SaveDataStore extends DataStore<SaveData> {
}
