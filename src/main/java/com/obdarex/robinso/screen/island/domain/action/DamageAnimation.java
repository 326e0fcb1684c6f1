/*
 * Tints the person's sprite red as a hit effect, then sets it back to white and removes the
 * command once the timer runs out. dispose also resets the colour, so the tint is cleared even
 * when the command ends early.
 */
package com.obdarex.robinso.screen.island.domain.action;

import com.obdarex.robinso.screen.island.domain.Person;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.tools.TimeHelper;

public class DamageAnimation extends ActionObjectCommand {

    boolean executed;
    private TimeHelper helper = new TimeHelper(0, 0, 500);
    private final Person hero;

    public DamageAnimation(Person hero) {
        this.hero = hero;
    }

    @Override
    public void execute(float delta) {
        if (!executed) {
            hero.getSprite().setColor(1f, 0.4f, 0.4f, 1);
            executed = true;
        }
        if (helper.isTimeout()) {
            hero.getSprite().setColor(1f, 1f, 1f, 1);
            remove();
        }
    }

    @Override
    public void dispose() {
        super.dispose();
        hero.getSprite().setColor(1f, 1f, 1f, 1);
    }
}
