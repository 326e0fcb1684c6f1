/*
 * Movable animated character whose update picks a facing from its velocity and then shows the
 * frame named after that facing. Each movement step is applied through move, which tests three
 * points at the new y against CollisionChecker and falls back to a single axis. The state field
 * gates behaviour: STAND suppresses movement, and any state other than NORMAL freezes the facing.
 */
package com.obdarex.robinso.screen.island.domain;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.nornevel.engine2d.domain.AnimatedObject;
import com.nornevel.engine2d.domain.Collider;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.math.MathRound;
import com.nornevel.engine2d.tools.CollisionChecker;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
public class Person extends AnimatedObject {

    /**
     * Vertical offset for the upper probe points tested in handleColliders.
     */
    private static final int BLOCK_SIZE = 16;
    @Getter
    private Movable.Direction direction;
    @Getter
    @Setter
    private int personWidth;
    @Setter
    private float movementSpeed;
    /**
     * Filled through addColliders; handleColliders probes five points against each entry.
     */
    private final List<Collider> colliders;
    /**
     * Scratch vectors reused so that no new vector is allocated per call.
     */
    private Vector2 tmpPositionVector;
    private Vector2 tmpCenterPosition;
    @Getter
    @Setter
    private PersonDetails.PersonDetailsState state;
    @Getter
    @Setter
    private boolean enabledCollision;

    public Person() {
	super();
	this.direction = Movable.Direction.FRONT;
	this.personWidth = 32;
	this.movementSpeed = 60;
	colliders = new ArrayList<Collider>();
	tmpPositionVector = new Vector2();
	tmpCenterPosition = new Vector2();
	state = PersonDetails.PersonDetailsState.NORMAL;
	enabledCollision = true;
    }

    /**
     * Calls this() first so the defaults, list and vectors exist before width and speed are
     * overridden.
     */
    public Person(int personWidth, float movementSpeed) {
	this();
	this.personWidth = personWidth;
	this.movementSpeed = movementSpeed;
    }

    @Override
    public void update(float deltaTime) {
	super.update(deltaTime);
	handleState(deltaTime);
    }

    private void handleState(float deltaTime) {
	// The direction is recomputed before setFrame, so the frame always matches the facing just
	// chosen, or the kept one when setDirection refuses the change.
	setDirection(getDirection(velocity.x, velocity.y));
	setFrame();
    }

    /**
     * Frame keys are Direction names, so an animation must be registered under each direction's
     * toString value.
     */
    protected void setFrame() {
	getSprite().setRegion(getFrame(direction.toString()));
    }

    /**
     * Moves the sprite along the velocity for a distance of speed * deltaTime.
     * When the full move collides, only the free axis is moved.
     */
    @Override
    protected void moveSprite(float deltaTime, float x, float y, float speed) {
	if (!PersonDetails.PersonDetailsState.STAND.equals(state)) {
	    // Example: speed 60 at deltaTime 0.5 gives a 30-unit step along the velocity direction.
	    double[] normalized = MathRound.normalizeToCirlce(velocity.x, velocity.y, speed * deltaTime);
	    float nX = (float) (x + normalized[0]);
	    float nY = (float) (y + normalized[1]);
	    handleColliders(nX, nY);
	    move(nX, nY);
	}
    }

    /**
     * Tries the full step, then x only, then y only, and leaves the sprite in place when all three
     * collide. Because x is tried first, the horizontal move wins when both single axes are free.
     */
    private void move(float nX, float nY) {
	Sprite sprite = getSprite();
	if (isNotColliding(nX, nY)) {
	    sprite.setX(nX);
	    sprite.setY(nY);
	} else {
	    if (isNotColliding(nX, sprite.getY())) {
		sprite.setX(nX);
	    } else if (isNotColliding(sprite.getX(), nY)) {
		sprite.setY(nY);
	    }
	}
    }

    private boolean isNotColliding(float nX, float nY) {
	// Probes the middle of the person and 7 units to each side at height nY; with width 32 these
	// are x offsets 9, 16 and 23 from nX. Disabling collision makes every position free.
	int center = getPersonWidth() / 2;
	int halfCharWidth = 7;
	return !enabledCollision
		|| CollisionChecker.isNotColliding(center + nX, nY) && CollisionChecker.isNotColliding(center + nX - halfCharWidth, nY)
			&& CollisionChecker.isNotColliding(center + nX + halfCharWidth, nY);
    }

    private void handleColliders(float nX, float nY) {
	for (Collider colider : colliders) {
	    // the collision result is currently not used
	    if (colider.collidePoint(tmpPositionVector.set(personWidth / 2 + nX, nY + BLOCK_SIZE))
		    || colider.collidePoint(tmpPositionVector.set(nX, nY)) || colider.collidePoint(tmpPositionVector.set(personWidth + nX, nY))
		    || colider.collidePoint(tmpPositionVector.set(personWidth + nX, nY + BLOCK_SIZE))
		    || colider.collidePoint(tmpPositionVector.set(nX, nY + BLOCK_SIZE))) {
	    }
	}
    }

    /**
     * Picks the dominant axis: velocity (3, -1) gives RIGHT and (1, -4) gives FRONT. Equal
     * magnitudes, including a zero velocity, keep the current direction.
     */
    protected Movable.Direction getDirection(float x, float y) {
	float absX = Math.abs(x);
	float absY = Math.abs(y);
	if (absX > absY) {
	    if (x > 0) {
		return Movable.Direction.RIGHT;
	    } else if (x < 0) {
		return Movable.Direction.LEFT;
	    }
	} else if (absY > absX) {
	    if (y > 0) {
		return Movable.Direction.BACK;
	    } else if (y < 0) {
		return Movable.Direction.FRONT;
	    }

	}
	return this.direction;
    }

    public void addColliders(Collider spriteCollider) {
	colliders.add(spriteCollider);
    }

    public float getHeight() {
	return getSprite().getHeight();
    }

    /**
     * Returns one shared vector that is overwritten on every call, so callers must copy it to keep
     * it; the point is the horizontal middle at the base y.
     */
    public Vector2 getCenter() {
	tmpCenterPosition.set(getPos().x + personWidth / 2, getPos().y);
	return tmpCenterPosition;
    }

    /**
     * Ignored unless the state is NORMAL, so SLEEP and STAND keep the last facing.
     */
    public void setDirection(Movable.Direction direction) {
	if (PersonDetails.PersonDetailsState.NORMAL.equals(state)) {
	    this.direction = direction;
	}
    }

    @Override
    protected float getMoveSpeed() {
	return movementSpeed;
    }
}
