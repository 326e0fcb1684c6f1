/*
 * Checks how AnimatedObject.draw runs queued ActionObjectCommands. Of several commands of one
 * class, only the first queued runs, unless a later one was queued as forced. A removed command is
 * dropped and disposed on the next draw without running, and each command gets the object it acts
 * on.
 */
package com.nornevel.engine2d.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.map.GdxStandIn;

import org.junit.BeforeClass;
import org.junit.Test;

public class ActionObjectTest {

	private static class Step extends ActionObjectCommand {
		int runs;
		boolean disposed;

		@Override
		public void execute(float delta) {
			runs++;
		}

		@Override
		public void dispose() {
			disposed = true;
		}
	}

	@BeforeClass
	public static void gdx() throws Exception {
		GdxStandIn.install();
	}

	@Test
	public void drawRunsQueuedActionsOncePerClassUnlessForcedAndDropsRemovedOnes() {
		AnimatedObject object = new AnimatedObject();
		// The sprite's draw does nothing, so draw can run with a null batch.
		object.setSprite(new Sprite() {
			@Override
			public void draw(Batch batch) {
			}
		});
		Step first = new Step();
		Step skipped = new Step();
		Step forced = new Step();
		object.action(first);
		object.action(skipped);
		// Queued with true, so it runs even though a Step is already queued.
		object.action(forced, true);

		object.draw(null);
		assertEquals(1, first.runs);
		// Same class as first, which is already queued, so it does not run.
		assertEquals(0, skipped.runs);
		assertEquals(1, forced.runs);
		assertSame(object, first.getActionObject());

		first.remove();
		forced.remove();
		object.draw(null);
		assertEquals(1, first.runs);
		// On the draw after removal, first was disposed and not run again.
		assertTrue(first.disposed);

		object.action(skipped);
		object.draw(null);
		// With first and forced removed, skipped queued again now runs.
		assertEquals(1, skipped.runs);
	}
}
