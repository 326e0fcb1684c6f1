/*
 * Checks the static GameEngine's passes. render runs the renderer first, then action and instant
 * commands in the order they were added; lazy commands run only through executeInputs. A command
 * that removes itself stops after that pass, and one added during a pass first runs on the next
 * pass, after the existing ones. Exceptions reach the caller, and dispose clears everything, which
 * the After method relies on between tests.
 */
package com.nornevel.engine2d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.engine.InstantCommand;
import com.nornevel.engine2d.engine.LazyCommand;

import org.junit.After;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class GameEngineTest {

	private final List<String> log = new ArrayList<String>();

	@After
	public void clear() {
		GameEngine.dispose();
	}

	private ActionCommand logging(final String name) {
		return new ActionCommand() {
			@Override
			public void execute(float delta) {
				log.add(name);
			}
		};
	}

	@Test
	public void rendererThenCommandsInOrderAndLazyOnesAfterTheFrame() {
		// Added first, but as a LazyCommand it is skipped by render and runs only in
		// executeInputs.
		GameEngine.addCommand(new LazyCommand() {
			@Override
			public void execute(float delta) {
				log.add("lazy");
			}
		});
		GameEngine.addCommand(logging("a"));
		GameEngine.addCommand(new InstantCommand() {
			@Override
			public void execute(float delta) {
				log.add("instant");
			}
		});
		// Set last, yet it runs before every command in render.
		GameEngine.setRenderer(new OrthoRendererActionCommand(null, null) {
			@Override
			public void execute(float delta) {
				log.add("renderer");
			}
		});

		GameEngine.render(0f);
		assertEquals("[renderer, a, instant]", log.toString());
		GameEngine.executeInputs(0f);
		assertEquals("[renderer, a, instant, lazy]", log.toString());

		// After dispose, neither pass runs anything, so commands and the renderer are both gone.
		GameEngine.dispose();
		log.clear();
		GameEngine.render(0f);
		GameEngine.executeInputs(0f);
		assertEquals("[]", log.toString());
	}

	@Test
	public void commandRunsUntilItRemovesItselfAndOneAddedWhileRunningStartsNextPass() {
		GameEngine.addCommand(new ActionCommand() {
			@Override
			public void execute(float delta) {
				log.add("once");
				GameEngine.addCommand(logging("added"));
				// Removes itself after adding a command; the new command does not run in this
				// pass.
				remove();
			}
		});
		GameEngine.addCommand(logging("always"));

		GameEngine.render(0f);
		assertEquals("[once, always]", log.toString());
		GameEngine.render(0f);
		// Second pass: once has left, and added runs after always because it was added later.
		assertEquals("[once, always, always, added]", log.toString());
	}

	@Test
	public void exceptionFromACommandReachesTheCaller() {
		GameEngine.addCommand(new ActionCommand() {
			@Override
			public void execute(float delta) {
				throw new IllegalStateException("game over");
			}
		});
		// The engine does not catch the exception; it propagates out of render unchanged.
		try {
			GameEngine.render(0f);
			fail();
		} catch (IllegalStateException e) {
			assertEquals("game over", e.getMessage());
		}
	}
}
