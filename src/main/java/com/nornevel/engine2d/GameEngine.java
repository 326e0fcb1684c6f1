package com.nornevel.engine2d;

import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.engine.LazyCommand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static per-frame loop shared by all screens. Commands run in the order they were added and stay
 * until they remove themselves; exceptions thrown by a command reach the caller.
 */
public class GameEngine {

	private static List<ActionCommand> commands = new ArrayList<ActionCommand>();
	private static OrthoRendererActionCommand renderer;

	/**
	 * May be called from inside a running command; the new command runs from the next pass on.
	 */
	public static void addCommand(ActionCommand command) {
		commands.add(command);
	}

	/**
	 * Draws the renderer first, then runs every command that is not a LazyCommand.
	 */
	public static void render(float delta) {
		if (renderer != null) {
			renderer.execute(delta);
		}
		execute(delta, false);
	}

	/**
	 * Runs the LazyCommands, after the frame is drawn.
	 */
	public static void executeInputs(float delta) {
		execute(delta, true);
	}

	private static void execute(float delta, boolean lazy) {
		// Runs over a copy, so commands added meanwhile wait for the next pass.
		for (ActionCommand command : new ArrayList<ActionCommand>(commands)) {
			if (command instanceof LazyCommand == lazy && !command.isRemoved()) {
				command.execute(delta);
			}
		}

		for (Iterator<ActionCommand> iterator = commands.iterator(); iterator.hasNext();) {
			if (iterator.next().isRemoved()) {
				iterator.remove();
			}
		}
	}

	public static void setRenderer(OrthoRendererActionCommand renderer) {
		GameEngine.renderer = renderer;
	}

	public static OrthoRendererActionCommand getRenderer() {
		return renderer;
	}

	/**
	 * Drops every command and the renderer, so the next screen starts empty.
	 */
	public static void dispose() {
		commands.clear();
		renderer = null;
	}

}
