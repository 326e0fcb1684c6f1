/*
 * Moves the monster along its current direction on every execute call. Each time a randomly sized
 * timer runs out, it first replaces that direction with getDirection().revert().
 */
package com.obdarex.robinso.screen.island.domain.monster;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.domain.Person;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.tools.TimeHelper;

import org.apache.commons.lang.math.RandomUtils;

public class NeutralMonsterStrategy implements Strategy {

    /**
     * The timer length is 3000 plus up to 5000, so between 3000 and just under 8000. It is chosen
     * once for each strategy instance.
     */
    private TimeHelper timeHelper = new TimeHelper((int) (3000 + RandomUtils.nextFloat() * 5000));
    private Person hero;
    private final Person monster;

    public Person getMonster() {
        return monster;
    }

    public Person getHero() {
        return hero;
    }

    public void setHero(Person hero) {
        this.hero = hero;
    }

    public NeutralMonsterStrategy(Person hero, Person monster) {
        this.hero = hero;
        this.monster = monster;
    }

    @Override
    public void execute(float deltaTime) {

        if (timeHelper.isTimeout(true)) {
            monster.setDirection(monster.getDirection().revert());
        }

        // The step is the direction's velocity for CameraUtils.getResultHeight(), applied as a
        // relative move.
        Vector2 velocity = monster.getDirection().getVelocity(CameraUtils.getResultHeight());
        monster.moveBy(velocity.x, velocity.y);
    }
}
