/*
 * Collider that tests whether a monster's intended move point hits the hero and, on a hit, runs
 * the supplied command with the monster. The result goes back to the caller, so true marks the
 * move as colliding. The grid-element execute does nothing.
 */
package com.obdarex.robinso.screen.island.domain.monster;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Person;
import com.nornevel.engine2d.domain.Collider;
import com.nornevel.engine2d.map.GridElement;
import com.nornevel.engine2d.tools.CollisionChecker;
import com.nornevel.framework.Command;

public class DamageMonsterCollider extends Collider {


    private final Person monster;
    private final Hero hero;
    private final Command<Person> command;

    public DamageMonsterCollider(Person monster, Hero hero, Command<Person> command) {
        this.monster = monster;
        this.hero = hero;
        this.command = command;
    }

    @Override
    public boolean collidePoint(Vector2 moveTo) {
        // The hero is tested against the target point, and the command fires on every colliding
        // check, not only the first one.
        boolean isColliding = CollisionChecker.isColliding(hero, moveTo.x, moveTo.y);
        if (isColliding) {
            command.execute(monster);
        }
        return isColliding;
    }

    @Override
    public void execute(GridElement element) {

    }
}
