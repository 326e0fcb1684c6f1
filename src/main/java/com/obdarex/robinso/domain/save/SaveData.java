/*
 * Root record of a saved game in table save_data_s. It links the person, inventory and person
 * details rows, eagerly holds the inventory objects that point back at it, and stores elapsed
 * time, world and scene names and the highest unlocked mission stage. The tutorial flags and
 * navigation data live only in memory, because they carry no ORMLite annotation. Mission progress
 * only moves forward through setMissionUnlocked and is read through isStageUnlocked.
 */
package com.obdarex.robinso.domain.save;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.obdarex.robinso.domain.Domain;
import com.obdarex.robinso.domain.PersonDb;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.stage.domain.Mission;
import com.obdarex.robinso.screen.stage.domain.StageInfoDTO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@DatabaseTable(tableName = "save_data_s")
public class SaveData extends Domain {

    /**
     * Loaded eagerly with the row through InventoryObject.saveData; it is null on a new instance
     * until it is loaded or first reached through getStatements.
     */
    @ForeignCollectionField(eager = true, foreignFieldName = "saveData")
    Collection<InventoryObject> objects;

    /**
     * This is not a database column, so a fresh Tutorial with both flags false is present after
     * each load.
     */
    private Tutorial tutorial = new Tutorial();

    @DatabaseField
    long time = 0l;

    @DatabaseField(columnName = "persondb_id", foreign = true, foreignAutoRefresh = true)
    private PersonDb personDb;

    @DatabaseField(columnName = "inventory_id", foreign = true, foreignAutoRefresh = true)
    private Inventory inventory;

    @DatabaseField(columnName = "person_details_id", foreign = true, foreignAutoRefresh = true)
    private PersonDetails personDetails;

    /**
     * Holds the highest stage passed to setMissionUnlocked and is 0 by default.
     */
    @DatabaseField
    private long unlockedMissionIndex = 0l;

    @DatabaseField
    String worldName;

    @DatabaseField
    private String sceneKey;

    private List<NavigationData> navigationData = new ArrayList<>();

    public PersonDb getPersonDb() {
        return personDb;
    }

    public void setPersonDb(PersonDb personDb) {
        this.personDb = personDb;
    }

    public PersonDetails getPersonDetails() {
        return personDetails;
    }

    public void setPersonDetails(PersonDetails personDetails) {
        this.personDetails = personDetails;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setInventory(Inventory inventory) {
        this.inventory = inventory;
    }

    public Collection<InventoryObject> getObjects() {
        return objects;
    }

    public void setObjects(Collection<InventoryObject> objects) {
        this.objects = objects;
    }

    public Tutorial getTutorial() {
        return tutorial;
    }

    public void setTutorial(Tutorial tutorial) {
        this.tutorial = tutorial;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getWorldName() {
        return worldName;
    }

    public void setWorldName(String worldName) {
        this.worldName = worldName;
    }

    public String getSceneKey() {
        return sceneKey;
    }

    public void setSceneKey(String sceneKey) {
        this.sceneKey = sceneKey;
    }

    public long getUnlockedMissionIndex() {
        return unlockedMissionIndex;
    }

    public void setUnlockedMissionIndex(long unlockedMissionIndex) {
        this.unlockedMissionIndex = unlockedMissionIndex;
    }

    public void addInventioryObject(InventoryObject statement) {
        getStatements().add(statement);
    }

    /**
     * Creates the list lazily so that adding objects works on a new save whose collection was
     * never loaded.
     */
    public Collection<InventoryObject> getStatements() {
        if (objects == null) {
            objects = new ArrayList<>();
        }
        return objects;
    }

    public void addNavigationData(NavigationData data) {
        navigationData.add(data);
    }

    public void clearNavigationData() {
        navigationData.clear();
    }

    /**
     * Only raises the index: at 3, a stage-2 mission leaves it at 3, while a stage-5 mission sets
     * it to 5.
     */
    public void setMissionUnlocked(Mission mission) {
        int stage = mission.getStage();
        if (unlockedMissionIndex < stage) {
            unlockedMissionIndex = stage;
        }
    }

    /**
     * One stage past the highest unlocked is open: with index 3, stages up to 4 pass and stage 5
     * does not; with the default 0, only stage 1 and below pass.
     */
    public boolean isStageUnlocked(StageInfoDTO stageInfoDTO) {
        return stageInfoDTO.getMission().getStage() <= unlockedMissionIndex + 1;
    }
}
