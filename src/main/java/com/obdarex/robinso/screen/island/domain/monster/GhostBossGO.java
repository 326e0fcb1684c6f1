/*
 * Boss ghost drawn from a single region of its texture, cut with AnimationUtils.getFrame, with no
 * frame animation: getFrame returns null and setFrame is empty. Each update first runs the current
 * Strategy, by default a floating one, then the Person update.
 */
package com.obdarex.robinso.screen.island.domain.monster;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.tool.AnimationUtils;
import com.nornevel.engine2d.pools.TexturePool;

public class GhostBossGO extends Person {

    private static final int personWidth = 80;

    private static final int MOVEMENT_SPEED = 20;
    private final int animationSpeed = 1;
    private Strategy strategy;
    private float value = 10;
    /**
     * Shared between the floating strategy and subclasses, and flipped whenever the float offset
     * passes its bound.
     */
    protected float sign = -1;

    public GhostBossGO() {
        super(64, MOVEMENT_SPEED);

        TextureRegion region = AnimationUtils.getFrame(TexturePool.getTexture("pic/animation/boss_ghost.png", false), 80, 110, 0);

        // Installed here so the strategy is never null on the first update, which calls it
        // unconditionally.
        setStrategy(floatStrategy());

        setSprite(new Sprite(region));
    }

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    private Strategy floatStrategy() {
        return new Strategy() {

            float y = 0;

            @Override
            public void execute(float deltaTime) {
                // With value 10 and sign -1, y falls by 10 * deltaTime per update until it drops
                // below -10. Then sign becomes 1 and y climbs until it passes 10.
                if (y > value || y < -value) {
                    sign = sign * -1f;
                }

                y += (value * deltaTime) * sign;

                // The move is 100 times the sign on each update, regardless of deltaTime; y only
                // decides when the direction flips.
                GhostBossGO.this.moveBy(0, 100 * sign);
            }
        };
    }

    @Override
    public TextureRegion getFrame(String key) {
        return null;
    }

    @Override
    protected void setFrame() {

    }

    @Override
    public void update(float deltaTime) {
        strategy.execute(deltaTime);
        super.update(deltaTime);
    }
}
