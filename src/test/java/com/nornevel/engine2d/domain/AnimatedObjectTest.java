/*
 * Checks that an AnimatedObject steps through an action's frame sequence. One built with playOnce
 * gives null after the last frame, while the other starts over. At speed 10, each 0.1 second
 * update moves one step here.
 */
package com.nornevel.engine2d.domain;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;

public class AnimatedObjectTest {

	private final TextureRegion first = new TextureRegion();
	private final TextureRegion second = new TextureRegion();

	@Test
	public void aPlayOnceSequenceEndsWithANullFrameWhileALoopStartsOver() {
		AnimatedObject swing = new AnimatedObject() {
			{
				setSpeed(10);
				playOnce();
			}
		};
		AnimatedObject fire = new AnimatedObject() {
			{
				setSpeed(10);
			}
		};
		for (AnimatedObject object : new AnimatedObject[] { swing, fire }) {
			object.setFrames(new TextureRegion[] { first, second });
			// The sequence indexes the frames, so RIGHT shows second and then first.
			object.registerAction("RIGHT", new Integer[] { 1, 0 });
		}

		assertSame(second, swing.getFrame("RIGHT"));
		swing.update(0.1f);
		fire.update(0.1f);
		assertSame(first, swing.getFrame("RIGHT"));
		swing.update(0.1f);
		fire.update(0.1f);
		// After two steps, the play-once object has run past its two-frame sequence and gives
		// null, while the looping one wraps back to second.
		assertNull(swing.getFrame("RIGHT"));
		assertSame(second, fire.getFrame("RIGHT"));
	}
}
