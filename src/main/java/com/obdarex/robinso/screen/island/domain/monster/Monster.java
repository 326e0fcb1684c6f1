/*
 * Contract for anything that can report its MonsterDetails.
 */
package com.obdarex.robinso.screen.island.domain.monster;

public interface Monster {

    MonsterDetails getMonsterDetails();
}
