/*
 * A wolf monster that sets up its animation in the constructor and picks its facing from
 * horizontal movement alone. Two sequences, from rows 4 and 10 of the wolf sheet, cover all four
 * direction names, and the starting sprite faces RIGHT.
 */
package com.obdarex.robinso.screen.island.domain.monster;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.tool.AnimationUtils;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.pools.TexturePool;

public class WolfGO extends MonsterObject {
    private static final int MOVEMENT_SPEED = 20;
    private static final int personWidth = 64;
    private static float levelSpeed = 10;

    private final int animationSpeed = 10;

    private final int level;

    public WolfGO(int level) {
        // Speed is 20 + 10 = 30 whatever the level; the level is only stored.
        super(personWidth, MOVEMENT_SPEED + levelSpeed);
        this.level = level;
        setSpeed(animationSpeed);

        Integer[] right = AnimationUtils.buildFrameIndex(4, new int[]{5, 6, 7, 8, 9}, 10);
        Integer[] left = AnimationUtils.buildFrameIndex(10, new int[]{5, 6, 7, 8, 9}, 10);

        // FRONT reuses the left-facing sequence and BACK the right-facing one. getDirection below
        // only ever returns LEFT, RIGHT or the current direction.
        super.registerAction(Movable.Direction.FRONT.toString(), left);
        super.registerAction(Movable.Direction.LEFT.toString(), left);
        super.registerAction(Movable.Direction.RIGHT.toString(), right);
        super.registerAction(Movable.Direction.BACK.toString(), right);


        Texture texture = TexturePool.getTexture("pic/animation/wolfsheet1_0.png", false);
        // The 64 by 32 cells are packed as a 10-column, 12-row grid, which matches the row width
        // of 10 given to buildFrameIndex.
        TextureRegion[][] regions = new TextureRegion(texture).split(personWidth, 32);

        TextureRegion[] region = AnimationUtils.pack(regions, 10, 12);
        super.setFrames(region);
        TextureRegion frame = getFrame(Movable.Direction.RIGHT.toString());
        setSprite(new Sprite(frame));
    }


    public int getLevel() {
        return level;
    }

    // Facing follows horizontal movement only; no horizontal movement keeps the current direction.
    @Override
    protected Movable.Direction getDirection(float x, float y) {
        // Negative zero compares equal to 0, so it keeps the current direction. NaN fails both
        // tests and gives LEFT.
        return x > 0  ? Movable.Direction.RIGHT: x == 0 ? getDirection() : Movable.Direction.LEFT;
    }
}
