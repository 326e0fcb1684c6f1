/*
 * A skeleton monster that builds its own animation in the constructor. It registers four direction
 * sequences, cuts frames from a 32 by 64 grid of the skeleton sheet and sets a FRONT-facing
 * starting sprite. Its movement speed rises with its level.
 */
package com.obdarex.robinso.screen.island.domain.monster;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.tool.AnimationUtils;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.pools.TexturePool;

public class SkeletoneGO extends MonsterObject {
    private static final int MOVEMENT_SPEED = 20;

    private static float levelSpeed = 6;

    /**
     * The cell width used by split. setPersonWidth changes only this field, and after construction
     * it no longer affects the frames already cut.
     */
    private int personWidth = 32;

    private final int animationSpeed = 10;

    private final int level;


    public SkeletoneGO(int level) {
        // Speed is 20 + 6 * level, so level 3 gives 38. The superclass receives width 0, not
        // personWidth.
        super(0, MOVEMENT_SPEED + levelSpeed * level);
        this.level = level;
        setSpeed(animationSpeed);

        Integer[] front = AnimationUtils.buildFrameIndex(0, new int[]{3, 4, 5, 6, 7, 8}, 9);
        Integer[] left = AnimationUtils.buildFrameIndex(1, new int[]{3, 4, 5, 6, 7, 8}, 9);
        Integer[] right = AnimationUtils.buildFrameIndex(2, new int[]{3, 4, 5, 6, 7, 8}, 9);
        Integer[] back = AnimationUtils.buildFrameIndex(3, new int[]{3, 4, 5, 6, 7, 8}, 9);

        super.registerAction(Movable.Direction.FRONT.toString(), front);
        super.registerAction(Movable.Direction.LEFT.toString(), left);
        super.registerAction(Movable.Direction.RIGHT.toString(), right);
        super.registerAction(Movable.Direction.BACK.toString(), back);

        Texture texture = TexturePool.getTexture("pic/animation/zombie_n_skeleton2.png", false);
        TextureRegion[][] regions = new TextureRegion(texture).split(personWidth, 64);
        TextureRegion[] region = AnimationUtils.pack(regions, 9, 4);
        super.setFrames(region);

        // The starting sprite needs the FRONT sequence and the frames set just above.
        setSprite(new Sprite(getFrame(Movable.Direction.FRONT.toString())));
    }

    @Override
    public void setPersonWidth(int personWidth) {
        this.personWidth = personWidth;
    }

    public int getLevel() {
        return level;
    }
}
