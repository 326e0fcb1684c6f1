/*
 * Chasing behaviour on top of NeutralMonsterStrategy. On each tick the monster keeps its inherited
 * behaviour until the hero comes within range, then moves toward the hero's centre on every later
 * tick.
 */
package com.obdarex.robinso.screen.island.domain.monster;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.utils.GameMathUtils;
import com.nornevel.engine2d.CameraUtils;

public class MonsterStrategy extends NeutralMonsterStrategy {

    /**
     * Latches: once true it is never reset, so the monster keeps chasing even after the hero
     * leaves range.
     */
    private boolean heroNoticed;

    public MonsterStrategy(Person hero, Person monster) {
        super(hero, monster);
    }

    @Override
    public void execute(float deltaTime) {
        Person monster = getMonster();

        Vector2 heroPos = getHero().getCenter();
        Vector2 monsterPos = monster.getCenter();

        heroNoticed = heroNoticed || isHeroNoticableByMonster(heroPos, monsterPos);
        if (heroNoticed) {
            // Asks to move by the full offset between the two centres, and Person.moveBy decides
            // the actual step.
            monster.moveBy(heroPos.x - monsterPos.x, heroPos.y - monsterPos.y);
        } else {
            super.execute(deltaTime);
        }
    }

    private boolean isHeroNoticableByMonster(Vector2 heroPos, Vector2 monsterPos) {
        // Range is a quarter of CameraUtils.getResultWidth, truncated to int, plus the monster's
        // width. For example, a width of 800 and a monster width of 38 give 200 + 38 = 238.
        return GameMathUtils.isInRange(monsterPos, heroPos, (int) getMonsterFieldOfView() + getMonster().getPersonWidth());
    }

    private double getMonsterFieldOfView() {
        return CameraUtils.getResultWidth() / 4f;
    }

}
