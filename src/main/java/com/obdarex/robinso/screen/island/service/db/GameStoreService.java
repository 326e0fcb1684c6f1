/*
 * Keeps save data in libGDX Preferences as one JSON string under the key "saveData". init must run
 * before save or getSaveData, because it loads the preferences and builds the Gson used for both
 * directions.
 */
package com.obdarex.robinso.screen.island.service.db;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.obdarex.robinso.domain.save.SaveData;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifierConverter;
import com.nornevel.di.Init;
import com.obdarex.robinso.tool.Logger;

import java.lang.reflect.Type;

public class GameStoreService {

    private static final String SAVE_DATA = "saveData";

    private SaveDataStore store;
    private transient Preferences preferences;
    private Gson gson;
    private final ItemModifierConverter converter = new ItemModifierConverter();

    @Init
    public void init() {
        // get save data
        preferences = Gdx.app.getPreferences("engineGame");
        String string = preferences.getString(SAVE_DATA);
        GsonBuilder gb = new GsonBuilder();
        // Only reading is customised: each ItemModifier is rebuilt from its JSON string by the
        // converter. Writing uses Gson's default serialization.
        gb.registerTypeHierarchyAdapter(ItemModifier.class, new JsonDeserializer<ItemModifier>() {

            @Override
            public ItemModifier deserialize(JsonElement json, Type type, JsonDeserializationContext context)
                    throws JsonParseException {

                return converter.convert(json.getAsString());
            }
        });
        gson = gb.create();
        SaveDataStore retrivedSaveData = gson.fromJson(string, SaveDataStore.class);

        // When nothing can be parsed, an empty store is used, and getSaveData then returns absent.
        store = Optional.fromNullable(retrivedSaveData).or(new SaveDataStore());
    }

    public void save(SaveData save) {
        // Every save uses id 1, which getSaveData also reads. Each save therefore replaces the
        // single entry.
        long id = 1;
        store.add(id, save);
        String json = gson.toJson(store);
        Logger.i(this, json);
        preferences.putString(SAVE_DATA, json);
        // flush writes the preferences out. Without it, the put may not survive a restart.
        preferences.flush();
    }

    public Optional<SaveData> getSaveData() {
        return store.get(1L);
    }

}
