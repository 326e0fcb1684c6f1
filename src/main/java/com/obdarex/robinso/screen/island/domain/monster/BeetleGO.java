/*
 * Monster whose movement speed grows with its level and whose walk animation comes from a sprite
 * sheet of 38-pixel square cells. The constructor passes the cell size and computed speed to
 * MonsterObject, sets the animation speed, then registers four walking directions and loads the
 * frames. initSpriteFrames must run after super, because it relies on the registration and frame
 * methods of the base class.
 */
package com.obdarex.robinso.screen.island.domain.monster;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obdarex.robinso.screen.island.monster.domain.MonsterObject;
import com.obdarex.robinso.tool.AnimationUtils;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.pools.TexturePool;

public class BeetleGO extends MonsterObject {

    private static final int personWidth = 38;
    private static final float MOVEMENT_SPEED = 25f;
    private static float levelSpeed = 6;
    private final int animationSpeed = 10;
    private final int level;

    public BeetleGO(int level) {
        // Movement speed is the base plus the per-level bonus. For example, level 3 gives 25 + 3 *
        // 6 = 43.
        super(personWidth, MOVEMENT_SPEED + level * levelSpeed);
        this.level = level;
        setSpeed(animationSpeed);
        initSpriteFrames();
    }


    private void initSpriteFrames() {
        // Each direction plays frames 0 to 4 of one group, with a group length of 6. FRONT, BACK,
        // RIGHT and LEFT take groups 0, 1, 2 and 3.
        Integer[] f = AnimationUtils.buildFrameIndex(0, new int[]{0, 1, 2, 3, 4}, 6);
        Integer[] b = AnimationUtils.buildFrameIndex(1, new int[]{0, 1, 2, 3, 4}, 6);
        Integer[] r = AnimationUtils.buildFrameIndex(2, new int[]{0, 1, 2, 3, 4}, 6);
        Integer[] l = AnimationUtils.buildFrameIndex(3, new int[]{0, 1, 2, 3, 4}, 6);

        super.registerAction(Movable.Direction.FRONT.toString(), f);
        super.registerAction(Movable.Direction.LEFT.toString(), l);
        super.registerAction(Movable.Direction.RIGHT.toString(), r);
        super.registerAction(Movable.Direction.BACK.toString(), b);

        Texture texture = TexturePool.getTexture("pic/animation/beetle_black.png", false);
        // Cells are personWidth on both sides, and pack with 6 and 4 builds the flat array the
        // indexes above refer to.
        TextureRegion[][] tr = new TextureRegion(texture).split(personWidth, personWidth);

        TextureRegion[] region = AnimationUtils.pack(tr, 6, 4);
        super.setFrames(region);
        // Starts on the FRONT frame. Only the four moving directions are registered, with no
        // standing ones.
        setSprite(new Sprite(this.getFrame(Movable.Direction.FRONT.toString())));
    }
}
