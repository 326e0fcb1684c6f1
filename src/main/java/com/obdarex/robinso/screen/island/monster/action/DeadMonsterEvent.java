/*
 * Bus event that names the monster that died; MonsterDeadAction posts it after the fade-out and
 * MissionController uses it to count kills.
 */
package com.obdarex.robinso.screen.island.monster.action;

import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.nornevel.bus.Event;

/**
 * Fired when monster is dead.
 *
 */
public class DeadMonsterEvent extends Event {

    private final MonsterObject monsterObject;

    public MonsterObject getMonsterObject() {
        return monsterObject;
    }

    public DeadMonsterEvent(MonsterObject actionObject) {
        this.monsterObject = actionObject;
    }
}
