/*
 * Checks whether a person holds the required weapon in the left hand. It also gives the message to
 * show when they don't.
 */
package com.obdarex.robinso.screen.island.service;

import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.Weapon;

public class TakeCondition {

    private Weapon weapon;

    public static TakeCondition create(Weapon weapon) {
        TakeCondition con = new TakeCondition();
        con.weapon(weapon);
        return con;
    }

    private void weapon(Weapon weapon) {
        this.weapon = weapon;
    }

    public boolean isValid(PersonDetails details) {
        if (weapon != null) {
            Item leftHand = details.getLeftHand();
            // The held item's type is compared by reference with the required weapon. A null
            // weapon or an empty left hand always fails.
            if (leftHand != null && leftHand.getType() == weapon) {
                return true;
            }
        }
        return false;
    }

    public String getMessage() {
        // Without a required weapon, the generic message is returned.
        String mess = "Can't do it.";
        if (weapon != null) {
            mess = "I need weapon " + weapon.getName();
        }
        return mess;
    }
}
