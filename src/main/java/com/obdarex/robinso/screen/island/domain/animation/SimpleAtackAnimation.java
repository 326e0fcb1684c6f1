/*
 * Shows a one-shot simple sword sprite for a chosen direction, using one 64-pixel frame per
 * direction from a 2 by 2 sheet. Each update advances the base animation and copies the current
 * frame for the set direction onto the sprite. When no frame is returned, the object queues its
 * own removal. Unlike AttackAnimation, it has no completion callback.
 */
package com.obdarex.robinso.screen.island.domain.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obdarex.robinso.screen.island.monster.action.RemoveActionObjectAction;
import com.obdarex.robinso.tool.AnimationUtils;
import com.nornevel.engine2d.domain.AnimatedObject;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.pools.TexturePool;

public class SimpleAtackAnimation extends AnimatedObject {

    private static final int SIZE = 64;
    private Movable.Direction direction = Movable.Direction.RIGHT;

    public SimpleAtackAnimation() {
        setSpeed(5);
        playOnce();
        // Each index is built from a first value of 0 or 1 and a single column of 0 or 1 with
        // count 2. This gives four distinct one-frame indexes: LEFT (0,0), RIGHT (0,1), FRONT
        // (1,1) and BACK (1,0).
        Integer[] l = AnimationUtils.buildFrameIndex(0, new int[]{0}, 2);
        Integer[] r = AnimationUtils.buildFrameIndex(0, new int[]{1}, 2);
        Integer[] f = AnimationUtils.buildFrameIndex(1, new int[]{1}, 2);
        Integer[] b = AnimationUtils.buildFrameIndex(1, new int[]{0}, 2);
        super.registerAction(Movable.Direction.FRONT.toString(), f);
        super.registerAction(Movable.Direction.LEFT.toString(), l);
        super.registerAction(Movable.Direction.RIGHT.toString(), r);
        super.registerAction(Movable.Direction.BACK.toString(), b);
        // Standing directions reuse the moving frames, so the sword looks the same whether its
        // holder walks or stands.
        super.registerAction(Movable.Direction.STAND_FRONT.toString(), f);
        super.registerAction(Movable.Direction.STAND_LEFT.toString(), l);
        super.registerAction(Movable.Direction.STAND_RIGHT.toString(), r);
        super.registerAction(Movable.Direction.STAND_BACK.toString(), b);
        Texture texture = TexturePool.getTexture("data/animation/simpleSword_small.png", false);
        TextureRegion[][] tr = new TextureRegion(texture).split(SIZE, SIZE);
        TextureRegion[] region = AnimationUtils.pack(tr, 2, 2);
        super.setFrames(region);
        // Starts on the frame for the default RIGHT direction, and a later setDirection applies
        // from the next update.
        setSprite(new Sprite(this.getFrame(direction.toString())));
    }

    public void setDirection(Movable.Direction direction) {
        this.direction = direction;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        TextureRegion frame = this.getFrame(direction.toString());
        if (frame != null)
            getSprite().setRegion(frame);
        else
            action(new RemoveActionObjectAction(this));
    }

    @Override
    protected float getMoveSpeed() {
        // Zero movement speed keeps the sprite in place.
        return 0;
    }
}
