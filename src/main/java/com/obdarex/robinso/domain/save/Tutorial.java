/*
 * In-memory pair of flags recording whether the create-tool and equip-tool tutorial steps were
 * shown; both start false, and each has-method returns the same value as the matching is-method.
 */
package com.obdarex.robinso.domain.save;

public class Tutorial {

    private boolean createToolDisplayed;

    private boolean equipToolDisplayed;

    public boolean isCreateToolDisplayed() {
        return createToolDisplayed;
    }

    public void setCreateToolDisplayed(boolean toolDisplayed) {
        this.createToolDisplayed = toolDisplayed;
    }

    public boolean isEquipToolDisplayed() {
        return equipToolDisplayed;
    }

    public void setEquipToolDisplayed(boolean equipToolDisplayed) {
        this.equipToolDisplayed = equipToolDisplayed;
    }

    public boolean hasCreateToolDisplayed() {
        return createToolDisplayed;
    }

    public boolean hasEquipToolDisplayed() {
        return equipToolDisplayed;
    }
}
