/*
 * A monster object that holds only its level and speeds; its frames and sprite come from
 * elsewhere, such as MonsterType.update.
 */
package com.obdarex.robinso.screen.island.domain.monster;

import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;

public class SimpleMonsterGO extends MonsterObject {
    private static final int MOVEMENT_SPEED = 20;

    private static float levelSpeed = 10;

    private int defaultAnimationSpeed = 10;

    private final int level;


    public SimpleMonsterGO(int level) {
        // Movement speed is 20 + 10 = 30 at every level.
        super(64, MOVEMENT_SPEED + levelSpeed);
        this.level = level;
        setSpeed(defaultAnimationSpeed);
    }

    public int getLevel() {
        return level;
    }
}
