/*
 * Runs stored commands in insertion order, passing itself to each; a command returning true lets
 * the next start at once, otherwise that command must call next() later to resume the sequence.
 */
package com.obdarex.robinso.tool.mvc.command;

import com.obdarex.robinso.tool.mvc.Command;

import java.util.ArrayList;
import java.util.List;

/**
 * Execute a collection of commands
 * Whe the commands are executed the next is initialize.
 */
public class SequnceCommand implements Command {
    private final List<Command> list = new ArrayList<Command>();
    /**
     * executed is never reset, so a second execute() resumes after commands already started.
     */
    private int executed = 0, size;

    public void add(Command action) {
        list.add(action);
    }

    public void remove(Command action) {
        list.remove(action);
    }

    @Override
    public boolean execute(Object object) {
        size = list.size();
        next();
        return true;
    }

    public void next() {
        if (executed < size) {
            executed++;
            executeElement(executed - 1);
        }
    }

    private void executeElement(int executeIndex) {
        if (list.get(executeIndex).execute(this)) {
            next();
        }
    }

    public boolean execute() {
        return execute(null);
    }
}
