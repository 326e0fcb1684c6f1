/*
 * Persisted row in save_inventory_object that records an object's type and integer position and is
 * tied by save_id to the SaveData that owns it; SaveData lists these rows through its foreign
 * collection on the saveData field.
 */
package com.obdarex.robinso.domain.save;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.obdarex.robinso.domain.Domain;
import com.nornevel.engine2d.domain.GameObjectType;

@DatabaseTable(tableName = "save_inventory_object")
public class InventoryObject extends Domain {

    @DatabaseField
    private int positionX;

    @DatabaseField
    private int positionY;

    @DatabaseField
    private GameObjectType gameObjectType;

    /**
     * Column save_id is the back-reference that SaveData.objects resolves by this field's name, so
     * renaming the field breaks that collection.
     */
    @DatabaseField(columnName = "save_id", foreign = true, foreignAutoRefresh = true)
    private SaveData saveData;

    public int getPositionX() {
        return positionX;
    }

    public void setPositionX(int positionX) {
        this.positionX = positionX;
    }

    public int getPositionY() {
        return positionY;
    }

    public void setPositionY(int positionY) {
        this.positionY = positionY;
    }

    public GameObjectType getGameObjectType() {
        return gameObjectType;
    }

    public void setGameObjectType(GameObjectType material) {
        this.gameObjectType = material;
    }

    public SaveData getSaveData() {
        return saveData;
    }

    public void setSaveData(SaveData saveData) {
        this.saveData = saveData;
    }

    /**
     * Float coordinates are cut toward zero, so 12.9 becomes 12.
     */
    public void setPosition(float x, float y) {
        this.positionX = (int) x;
        this.positionY = (int) y;
    }
}
