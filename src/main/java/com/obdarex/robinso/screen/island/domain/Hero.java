/*
 * Player character: a Person with width 32, movement speed 55 and animation speed 6, whose update
 * is skipped entirely while its PersonDetails report SLEEP. setup binds the details' character
 * model to this sprite, and setDetails repeats that binding when the details are replaced.
 */
package com.obdarex.robinso.screen.island.domain;

import com.obdarex.robinso.screen.island.inventory.domain.CharacterModel;
import com.nornevel.engine2d.domain.Movable;

import lombok.Getter;

public class Hero extends Person {

    private static final int HERO_WIDTH = 32;
    private static final int MOVEMENT_SPEED = 55;
    private final int animationSpeed = 6;
    @Getter
    private PersonDetails details = new PersonDetails();

    public Hero() {
	super(HERO_WIDTH, MOVEMENT_SPEED);
	setSpeed(animationSpeed);
	setup();
    }

    public void setup() {
	CharacterModel characterModel = details.getCharacterModel();
	characterModel.setSprite(this);
    }

    @Override
    protected Movable.Direction getDirection(float velocityX, float velocityY) {
	Movable.Direction direction = super.getDirection(velocityX, velocityY);
	// Zero velocity keeps the inherited facing but switches it to its standing variant, for
	// example LEFT to its stand equivalent.
	if (velocityX == 0 && velocityY == 0) {
	    direction = direction.getStandEquivalent();
	}
	return direction;
    }

    @Override
    public void update(float deltaTime) {
	if (!PersonDetails.PersonDetailsState.SLEEP.equals(getDetails().getState())) {
	    super.update(deltaTime);
	}
    }

    public void setDetails(PersonDetails details) {
	this.details = details;
	this.setup();
    }
}
