/*
 * Detaches an object from the game. Its only step queues a separate engine command and removes
 * itself. That command takes the object out of the object view, clears all its actions and removes
 * it from the map.
 */
package com.obdarex.robinso.screen.island.monster.action;

import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.service.view.ObjectViewService;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.engine.ActionCommand;

/**
 * Remove ActionObject after executin.
 *
 */
public class RemoveActionObjectAction extends ActionObjectCommand {

    @Wire
    private ObjectViewService objectViewService;

    private final Movable movableObj;

    public RemoveActionObjectAction(Movable movableObj) {
        this.movableObj = movableObj;
        // Fills the @Wire field objectViewService, which is used later inside the engine command.
        ApplicationContext.inject(this);
    }

    @Override
    public void execute(float delta) {

        // remove from view
        GameEngine.addCommand(new ActionCommand() {
            @Override
            public void execute(float delta) {
                MapService mapService = ApplicationContext.getBean(MapService.class);
                objectViewService.remove(movableObj);
                movableObj.removeActions();
                mapService.remove(movableObj);
                remove();
            }
        });

        remove();
    }
}
