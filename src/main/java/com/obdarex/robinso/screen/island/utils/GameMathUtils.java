/*
 * Geometry helpers for game logic. They find where to place an element beside a person according
 * to the way the person faces, and they test whether a point lies within a square or a circular
 * range.
 */
package com.obdarex.robinso.screen.island.utils;

import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Person;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.math.MathRound;

public class GameMathUtils {

	/**
	 * Uses a fixed 10-unit gap between the person and the element.
	 */
	public static Vector2 getPersonObjectPosition(Person person, float elementWidth) {
		int offset = 10;
		return getObjectPoswithOffset(person, elementWidth, offset);
	}

	public static boolean isInRectangle(Vector2 pointZero, Vector2 pos, int atackRange) {
		// A square of side atackRange whose lower-left corner is pointZero. The bounds are strict,
		// so points on the edges count as outside.
		return pos.x > pointZero.x && pos.y > pointZero.y && pos.x < pointZero.x + atackRange && pos.y < pointZero.y + atackRange;
	}

	public static Vector2 getObjectPoswithOffset(Person person, float elementWidth, int offset) {
		int personW = person.getPersonWidth();

		Movable.Direction direction = person.getDirection();
		// Works on a copy, so the person's own position stays unchanged.
		Vector2 pos = person.getPos().cpy();
		if (Movable.Direction.RIGHT.equals(direction) || Movable.Direction.STAND_RIGHT.equals(direction)) {
			// Facing right places the element just past the person's right edge, so a person at
			// x=100 that is 32 wide, with offset 10, gives x=142.
			pos.x = pos.x + personW + offset;
		} else if (Movable.Direction.LEFT.equals(direction) || Movable.Direction.STAND_LEFT.equals(direction)) {
			// Facing left places the element's right edge offset units left of the person, so a
			// 20-wide element with offset 10 and a person at x=100 gives x=70.
			pos.x = pos.x - elementWidth - offset;
		} else if (Movable.Direction.FRONT.equals(direction) || Movable.Direction.STAND_FRONT.equals(direction)) {
			// Facing front moves 32 units down and centres the element on the person, so a person
			// at (100, 50) that is 32 wide with a 20-wide element gives (106, 18). personW / 2 is
			// integer division.
			pos.y = pos.y - 32;
			pos.x = pos.x - elementWidth / 2 + personW / 2;
		} else if (Movable.Direction.BACK.equals(direction) || Movable.Direction.STAND_BACK.equals(direction)) {
			// Facing back moves 32 units up, with the same horizontal centring as facing front.
			// Any other direction returns the person's position unchanged.
			pos.y = pos.y + 32;
			pos.x = pos.x - elementWidth / 2 + personW / 2;
		}
		return pos;
	}

	public static boolean isInAttackRange(Hero hero, Vector2 monsterPos, int atackRange) {
		// Measures from the hero's centre, not its corner position.
		Vector2 pos = hero.getCenter().cpy();
		return isInRange(pos, monsterPos, atackRange);
	}

	public static boolean isInRange(Vector2 pointStartOrHero, Vector2 target, int atackRange) {
		double distance = MathRound.distance(target.x, target.y, pointStartOrHero.x, pointStartOrHero.y);
		// The comparison is strict, so a target exactly atackRange away is out of range.
		return Math.abs(distance) < atackRange;
	}


}
