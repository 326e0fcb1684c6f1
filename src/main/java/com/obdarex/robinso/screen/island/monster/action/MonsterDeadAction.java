/*
 * Fade-out removal for monsters. It behaves like RemoveMonsterAnimation and also publishes a
 * DeadMonsterEvent when the object is a MonsterObject. That event fires after the callback has run
 * and after the object's removal is scheduled.
 */
package com.obdarex.robinso.screen.island.monster.action;

import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.nornevel.bus.EventBus;
import com.nornevel.engine2d.domain.ActionObject;
import com.nornevel.engine2d.framework.Command;

/**
 * fired event when the monster action is removed.
 *
 */
public class MonsterDeadAction extends RemoveMonsterAnimation {

    public MonsterDeadAction(Command<Void> callback) {
        super(callback);
    }

    @Override
    protected void onRemove(ActionObject actionObject) {
        if (actionObject instanceof MonsterObject) {
            EventBus.inform(new DeadMonsterEvent((MonsterObject)actionObject));

        }
    }
}
