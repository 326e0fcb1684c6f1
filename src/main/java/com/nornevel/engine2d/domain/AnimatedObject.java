package com.nornevel.engine2d.domain;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

import java.util.HashMap;
import java.util.Map;

/**
 * A movable with named frame sequences over one frame array. The clock runs from the first
 * update; subclasses pick the frame with getFrame and set it on the sprite themselves.
 */
public class AnimatedObject extends Movable {

	/**
	 * Set by moveBy; subclasses move the sprite along it in moveSprite.
	 */
	protected Vector2 velocity = new Vector2();

	private final Map<String, Integer[]> sequences = new HashMap<String, Integer[]>();
	private TextureRegion[] frames;
	/**
	 * Frames per second.
	 */
	private int speed;
	private boolean once;
	private float time;

	@Override
	public void update(float delta) {
		time += delta;
		Sprite sprite = getSprite();
		moveSprite(delta, sprite.getX(), sprite.getY(), getMoveSpeed());
		// moveSprite may have moved the sprite; the position follows it.
		getPos().set(sprite.getX(), sprite.getY());
	}

	/**
	 * Moves the sprite from (x, y) for this frame. Does nothing here; objects stay in place.
	 */
	protected void moveSprite(float delta, float x, float y, float speed) {
	}

	/**
	 * The speed handed to moveSprite, in units per second.
	 */
	protected float getMoveSpeed() {
		return 0;
	}

	/**
	 * Sets the velocity (not a jump); zero offsets stop the object.
	 */
	public void moveBy(float x, float y) {
		velocity.set(x, y);
	}

	/**
	 * Animation speed in frames per second.
	 */
	protected void setSpeed(int speed) {
		this.speed = speed;
	}

	public void setAnimationSpeed(int speed) {
		setSpeed(speed);
	}

	/**
	 * Each sequence plays once; getFrame returns null after its last frame.
	 */
	protected void playOnce() {
		once = true;
	}

	/**
	 * frameIndexes point into the array given to setFrames.
	 */
	public void registerAction(String key, Integer[] frameIndexes) {
		sequences.put(key, frameIndexes);
	}

	public void setFrames(TextureRegion[] frames) {
		this.frames = frames;
	}

	/**
	 * The current frame of the sequence registered under key; sequences loop unless playOnce was
	 * called, then null once the sequence has ended.
	 */
	public TextureRegion getFrame(String key) {
		Integer[] sequence = sequences.get(key);
		int index = (int) (time * speed);
		if (once && index >= sequence.length) {
			return null;
		}
		return frames[sequence[index % sequence.length]];
	}

}
