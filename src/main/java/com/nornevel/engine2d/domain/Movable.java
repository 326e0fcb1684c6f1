package com.nornevel.engine2d.domain;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * An object on the map drawn with a sprite. The position lives in pos and in the sprite: setPos
 * moves both, draw puts the sprite on pos, and after the update moved the sprite pos follows it.
 */
public abstract class Movable extends ActionObject {

	private final Vector2 pos = new Vector2();
	private Sprite sprite = new Sprite();

	/**
	 * Advances the object by delta seconds; draw calls it once per frame.
	 */
	public abstract void update(float delta);

	/**
	 * Updates the object, runs its queued actions, then draws its sprite. Only objects in view are
	 * drawn, so the others neither move nor act.
	 */
	public void draw(SpriteBatch batch) {
		float delta = Gdx.graphics.getDeltaTime();
		// A position written into getPos() (navigation puts the hero back this way) moves the
		// sprite too.
		sprite.setPosition(pos.x, pos.y);
		update(delta);
		runActions(delta);
		sprite.draw(batch);
	}

	/**
	 * The live position vector, bottom-left corner of the sprite.
	 */
	public Vector2 getPos() {
		return pos;
	}

	public void setPos(float x, float y) {
		pos.set(x, y);
		sprite.setPosition(x, y);
	}

	public void setPos(Vector2 pos) {
		setPos(pos.x, pos.y);
	}

	public Sprite getSprite() {
		return sprite;
	}

	/**
	 * The new sprite is placed where the object stands.
	 */
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
		sprite.setPosition(pos.x, pos.y);
	}

	public float getWidth() {
		return sprite.getWidth();
	}

	/**
	 * Facings; toString() gives the animation key. The first four move, the STAND_ ones face the
	 * same way standing still.
	 */
	public enum Direction {
		FRONT(0, -1), BACK(0, 1), LEFT(-1, 0), RIGHT(1, 0),
		STAND_FRONT(0, -1), STAND_BACK(0, 1), STAND_LEFT(-1, 0), STAND_RIGHT(1, 0);

		private final int x;
		private final int y;

		private Direction(int x, int y) {
			this.x = x;
			this.y = y;
		}

		/**
		 * FRONT gives STAND_FRONT and so on; a standing direction stays as it is.
		 */
		public Direction getStandEquivalent() {
			return ordinal() < 4 ? values()[ordinal() + 4] : this;
		}

		/**
		 * The opposite facing, moving or standing as this one. The constants come in opposite
		 * pairs, FRONT/BACK and LEFT/RIGHT.
		 */
		public Direction revert() {
			return values()[ordinal() ^ 1];
		}

		/**
		 * The facing as a vector of the given length, e.g. LEFT with 10 gives (-10, 0).
		 */
		public Vector2 getVelocity(float value) {
			return new Vector2(x * value, y * value);
		}

		/**
		 * True when the offset points to the side this direction faces (less than 90 degrees
		 * off).
		 */
		public boolean isDirectedToPoint(Vector2 offset) {
			return x * offset.x + y * offset.y > 0;
		}

		/**
		 * The direction a stopped movable shows: the standing variant of the given one.
		 */
		public static Direction getMovableDirection(Direction direction) {
			return direction.getStandEquivalent();
		}

		/**
		 * One of the four moving directions, at random.
		 */
		public static Direction random4() {
			return values()[MathUtils.random(3)];
		}
	}

}
