/*
 * Fades a dying object out over a timer and then removes it from the game. Each frame keeps a
 * Person standing and tints the sprite by the timer's value. When the timer ends it queues
 * RemoveActionObjectAction, runs the optional callback, calls the onRemove hook for subclasses and
 * removes itself, in that order.
 */
package com.obdarex.robinso.screen.island.monster.action;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.nornevel.engine2d.domain.ActionObject;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.tools.time.DefaulTimeHelper;

/**
 * This action is fired when the action object is dead.
 *
 */
public class RemoveMonsterAnimation extends ActionObjectCommand {

    private Command<Void> callback;

    /**
     * Its getValue drives the fade below, and isTimeout ends it after 1000 ms.
     */
    private final DefaulTimeHelper defaulTimeHelper = new DefaulTimeHelper(1000, 0f, 1f);

    public RemoveMonsterAnimation() {
    }

    public RemoveMonsterAnimation(Command<Void> callback) {
        this();
        this.callback = callback;
    }

    @Override
    public void execute(float delta) {
        ActionObject actionObject = getActionObject();
        disapear(actionObject);
    }

    private void disapear(ActionObject actionObject) {
        // show dead
        if (actionObject != null && actionObject instanceof Movable) {
            // The Person is set to STAND on every frame so it does not walk while fading.
            handlePersonBehavior(actionObject);

            Movable mv = (Movable) actionObject;

            if (defaulTimeHelper.isTimeout()) {
                mv.action(new RemoveActionObjectAction(mv));
                executeCallback();
                onRemove(actionObject);
                remove();
            } else {
                Sprite sprite = mv.getSprite();
                float value = defaulTimeHelper.getValue();
                // Red and blue stay at 1 while green and alpha drop by value; for example, value
                // 0.5 gives (1, 0.5, 1, 0.5).
                sprite.setColor(1f, 1f-value, 1f, 1f-value);
            }
        }
    }

    /**
     * Hook for subclasses, run after the callback; empty here.
     */
    protected void onRemove(ActionObject actionObject) {
    }

    private void executeCallback() {
        // The no-argument constructor leaves callback null, so it is skipped.
        if (callback != null) {
            callback.execute(null);
        }
    }

    private void handlePersonBehavior(ActionObject actionObject) {
        if (actionObject instanceof Person) {
            Person p = (Person) actionObject;
            p.setState(PersonDetails.PersonDetailsState.STAND);
        }
    }
}
