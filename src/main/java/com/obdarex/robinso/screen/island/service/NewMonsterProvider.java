/*
 * Implements GameService.Provider for MonsterObject; get always returns null.
 */
package com.obdarex.robinso.screen.island.service;

import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;

public class NewMonsterProvider implements GameService.Provider<MonsterObject> {

    @Override
    public MonsterObject get() {
        return null;
    }
}
