/*
 * Plays a one-shot sword-swing animation facing a chosen direction, with frames cut from a shared
 * texture into 48-pixel cells. The caller sets the direction and an optional callback before
 * updates begin. Each update advances the base animation and puts the current frame for that
 * direction on the sprite. When no frame comes back, the callback runs and the object queues its
 * own removal.
 */
package com.obdarex.robinso.screen.island.domain.animation;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obdarex.robinso.screen.island.monster.action.RemoveActionObjectAction;
import com.obdarex.robinso.tool.AnimationUtils;
import com.nornevel.engine2d.domain.AnimatedObject;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.framework.CommandUtils;
import com.nornevel.engine2d.pools.TexturePool;

public class AttackAnimation extends AnimatedObject {

    private static final int SIZE = 48;
    private Movable.Direction direction = Movable.Direction.RIGHT;
    /**
     * Defaults to an empty command, so update can call it without a null check when no callback
     * was set.
     */
    Command<Void> callback = CommandUtils.getEmpty();

    public AttackAnimation() {
        setSpeed(30);
        playOnce();
        // FRONT, LEFT and their standing forms play frames 0 to 11 in order. RIGHT, BACK and their
        // standing forms use an index built from the same twelve frames, passed through
        // wspakPerCount in groups of 4 and then through buildFrameIndex with 1 and 12.
        Integer[] fl = new Integer[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        Integer[] r = AnimationUtils.buildFrameIndex(1, AnimationUtils.wspakPerCount(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, 4), 12);
        super.registerAction(Movable.Direction.FRONT.toString(), fl);
        super.registerAction(Movable.Direction.LEFT.toString(), fl);
        super.registerAction(Movable.Direction.RIGHT.toString(), r);
        super.registerAction(Movable.Direction.BACK.toString(), r);
        super.registerAction(Movable.Direction.STAND_FRONT.toString(), fl);
        super.registerAction(Movable.Direction.STAND_LEFT.toString(), fl);
        super.registerAction(Movable.Direction.STAND_RIGHT.toString(), r);
        super.registerAction(Movable.Direction.STAND_BACK.toString(), r);
        Texture texture = TexturePool.getTexture("data/animation/swordSwing_1_small.png", false);
        // split cuts the texture into 48 by 48 cells, and pack turns that grid into the flat frame
        // array the registered indexes point into.
        TextureRegion[][] tr = new TextureRegion(texture).split(SIZE, SIZE);
        TextureRegion[] region = AnimationUtils.pack(tr, 4, 6);
        super.setFrames(region);
        // The first sprite uses the frame for the default RIGHT direction, so a later setDirection
        // only shows on the next update.
        setSprite(new Sprite(this.getFrame(direction.toString())));
    }

    public void setDirection(Movable.Direction direction) {
        this.direction = direction;
    }

    public void setCallback(Command<Void> callback) {
        this.callback = callback;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        TextureRegion frame = this.getFrame(direction.toString());
        if (frame != null)
            getSprite().setRegion(frame);
        else {
            callback.execute(null);
            action(new RemoveActionObjectAction(this));
        }
    }

    @Override
    protected float getMoveSpeed() {
        // Reports zero movement speed, so the swing stays where it was placed.
        return 0;
    }
}
