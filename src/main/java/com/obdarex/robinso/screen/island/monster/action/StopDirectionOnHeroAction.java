/*
 * One-shot action that halts a Person: it sets the direction to
 * Movable.Direction.getMovableDirection of the current one, switches to STAND and removes itself.
 * The attack uses it before playing the hero's attack animation.
 */
package com.obdarex.robinso.screen.island.monster.action;

import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;

/**
 * Stop moving.
 *
 */
public class StopDirectionOnHeroAction extends ActionObjectCommand {

    @Override
    public void execute(float delta) {
        if (getActionObject() instanceof Person) {
            Person p = (Person) getActionObject();
            p.setDirection(Movable.Direction.getMovableDirection(p.getDirection()));
            p.setState(PersonDetails.PersonDetailsState.STAND);
            remove();
        }
    }
}
