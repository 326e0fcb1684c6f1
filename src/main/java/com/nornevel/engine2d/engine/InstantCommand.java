package com.nornevel.engine2d.engine;

/**
 * A command run while the frame is drawn, in GameEngine.render, like a plain ActionCommand.
 */
public abstract class InstantCommand extends ActionCommand {

}
