/*
 * Persisted row in table save_person that holds a character's integer position and an optional
 * linked Mission, which ORMLite loads together with the row.
 */
package com.obdarex.robinso.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.obdarex.robinso.screen.stage.domain.Mission;

@DatabaseTable(tableName = "save_person")
public class PersonDb extends Domain {

    @DatabaseField(canBeNull = true, columnName = "mission_id", foreign = true, foreignAutoRefresh = true)
    private Mission mission;

    @DatabaseField
    int positionX;

    @DatabaseField
    int positionY;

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

    public Mission getMission() {
        return mission;
    }

    public void setMission(Mission mission) {
        this.mission = mission;
    }

    /**
     * Casting truncates toward zero, so (3.7, -1.5) is stored as (3, -1) and the fractional part
     * is lost.
     */
    public void setPos(float x, float y) {
        this.positionX = (int) x;
        this.positionY = (int) y;
    }

    /**
     * Returns the stored int widened to float, so a value set through setPos comes back without
     * its fraction.
     */
    public float getY() {
        return positionY;
    }

    public float getX() {
        return positionX;
    }
}
