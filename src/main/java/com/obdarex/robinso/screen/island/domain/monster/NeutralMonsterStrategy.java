package com.obdarex.robinso.screen.island.domain.monster;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.domain.Person;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.tools.TimeHelper;

import org.apache.commons.lang.math.RandomUtils;

/**
 * Walks the monster back and forth, reversing direction each time a randomly sized timer expires.
 */
public class NeutralMonsterStrategy implements Strategy {

    /**
     * The interval is 3000 plus just under 5000 at most, so it lies from 3000 to below 8000. It is
     * fixed per instance.
     */
    private TimeHelper timeHelper = new TimeHelper((int) (3000 + RandomUtils.nextFloat() * 5000));
    private Person hero;
    private final Person skeleton;

    public Person getSkeleton() {
        return skeleton;
    }

    public Person getHero() {
        return hero;
    }

    public void setHero(Person hero) {
        this.hero = hero;
    }

    public NeutralMonsterStrategy(Person hero, Person skeletoneGO) {
        this.hero = hero;
        skeleton = skeletoneGO;
    }

    @Override
    public void execute(float deltaTime) {

        if (timeHelper.isTimeout(true)) {
            skeleton.setDirection(skeleton.getDirection().revert());
        }

        // The step size comes from the screen height, not from deltaTime.
        Vector2 velocity = skeleton.getDirection().getVelocity(CameraUtils.getResultHeight());
        skeleton.moveBy(velocity.x, velocity.y);
    }
}
