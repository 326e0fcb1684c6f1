/*
 * A one-step behaviour contract: NeutralMonsterStrategy implements execute, which takes a float
 * deltaTime.
 */
package com.obdarex.robinso.screen.island.domain.monster;

public interface Strategy {

    void execute(float deltaTime);
}
