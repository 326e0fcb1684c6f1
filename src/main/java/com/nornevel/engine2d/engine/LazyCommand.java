package com.nornevel.engine2d.engine;

/**
 * A command run after the frame is drawn, in GameEngine.executeInputs.
 */
public abstract class LazyCommand extends ActionCommand {

}
