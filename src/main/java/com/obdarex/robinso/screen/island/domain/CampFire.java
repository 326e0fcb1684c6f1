/*
 * Animated campfire game object that cuts a texture into 64x64 tiles, packs five of them as frames
 * and shows them in a loop under one action key. Each update advances the inherited animation and
 * copies the current frame to the sprite; once getFrame returns null, the object issues a
 * RemoveMonsterAnimation action instead. Through Temporary it reports a time of 20.
 */
package com.obdarex.robinso.screen.island.domain;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.obdarex.robinso.screen.island.monster.action.RemoveMonsterAnimation;
import com.obdarex.robinso.tool.AnimationUtils;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectAction;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.pools.TexturePool;

import java.util.List;

public class CampFire extends GameObject implements Temporary {

    private static final String KEY = "";
    /**
     * Passed to setSpeed in the constructor as the animation speed for this object.
     */
    int animationSpeed = 10;

    public CampFire(GameObjectType type, List<GameObjectAction> action) {
	super(type, action);
	setSpeed(animationSpeed);
	// Frame order for the single registered action: the five indices 0 to 4, in sequence.
	Integer[] front = AnimationUtils.buildFrameIndex(0, new int[] { 0, 1, 2, 3, 4 }, 5);
	super.registerAction(KEY, front);
	Texture texture = TexturePool.getTexture("pic/animation/NewerCampFire.png", false);
	// libGDX split returns a rows-by-columns grid of 64x64 regions, which pack then flattens to
	// the frame array.
	TextureRegion[][] regions = new TextureRegion(texture).split(64, 64);
	TextureRegion[] region = AnimationUtils.pack(regions, 5, 1);
	super.setFrames(region);
	// Must run after setFrames, because getFrame needs the frames to exist before the sprite can
	// start on one.
	super.setSprite(new Sprite(getFrame(KEY)));
    }

    @Override
    public void update(float deltaTime) {
	super.update(deltaTime);
	TextureRegion frame = getFrame(KEY);
	// A null frame ends the animation, so the removal action is issued in place of a sprite
	// update.
	if (frame != null) {
	    getSprite().setRegion(frame);
	} else {
	    super.action(new RemoveMonsterAnimation());
	}
    }

    @Override
    protected void build(GameObjectType type) {
    }

    @Override
    public int getTime() {
	return 20;
    }

}
