/*
 * One-shot push-back of a hit object away from the hero. It uses the difference between the
 * object's position and the hero's position, passed with 10 to MathRound.normalizeToCirlce, and
 * adds the two results to the object's x and y. It then removes itself, so each hit moves the
 * object only once.
 */
package com.obdarex.robinso.screen.island.monster.action;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.service.GameService;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.math.MathRound;

/**
 * Move the monster fallback.
 *
 */
public class MonsterFallbackEvent extends ActionObjectCommand {

    private GameService gameService;

    public MonsterFallbackEvent() {
        gameService = ApplicationContext.getBean(GameService.class);
    }

    @Override
    public void execute(float delta) {

        Hero hero = gameService.getHero();
        Vector2 heroPos = hero.getPos();

        Movable movable = (Movable) getActionObject();
        Vector2 oldPos = movable.getPos();


        double[] normalizeToCirlce = MathRound.normalizeToCirlce(oldPos.x - heroPos.x, oldPos.y - heroPos.y, 10);

        movable.setPos(oldPos.x + (float)normalizeToCirlce[0], oldPos.y + (float)normalizeToCirlce[1]);

        // Removed after one step so the push is not repeated on later frames.
        remove();
    }
}
