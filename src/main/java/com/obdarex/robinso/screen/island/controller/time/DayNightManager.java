/*
 * Tints the scene with a periodic light value read from a PeriodTimeHelper. TimeController
 * supplies the timer through setTimer and calls update after each timeout. update turns the night
 * flag on or off when the value crosses NIGHT_VALUE and fires one event for each crossing. It then
 * copies the value into the red and green parts of a shared color, used for the renderer and for
 * the sprites of rendered objects whose types are returned by whitOutLightSource. Blue stays at 1,
 * so lower values make the scene bluer.
 */
package com.obdarex.robinso.screen.island.controller.time;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.utils.ViewStore;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.OrthoRendererActionCommand;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.domain.Movable;
import com.nornevel.engine2d.tools.PeriodTimeHelper;

import java.util.List;

public class DayNightManager {

    /**
     * Combined with isNight this threshold adds hysteresis: a value below it during the day
     * switches to night, a value above it at night switches back, and exactly 0.7 changes nothing.
     */
    private static final float NIGHT_VALUE = 0.7f;

    private PeriodTimeHelper timer;

    /**
     * Shared and changed by every update; only r and g are written, so blue and alpha remain 1.
     */
    private final Color color = new Color(1.0f, 1.0f, 1.0f, 1.0f);

    private MapService mapService;

    /**
     * Ensures each crossing fires exactly one event: values 0.6 then 0.5 send one night event, not
     * two.
     */
    private boolean isNight = false;

    private EventService evService;

    public void setTimer(PeriodTimeHelper timer) {
        this.timer = timer;
    }

    public boolean isTimeout() {
        return this.timer.isTimeout(true);
    }

    public float getValue() {
        return this.timer.getValue();
    }

    public void update() {

        if (canChangeToNight()) {
            this.isNight = true;
            this.evService.inform(EventFactory.changedToNightEvent());

        } else if (canChangeToDay()) {
            this.isNight = false;
            this.evService.inform(EventFactory.changedToDayEvent());
        }

        GameObjectType[] values = GameObjectType.whitOutLightSource();
        color.g = this.getValue();
        color.r = this.getValue();
        OrthoRendererActionCommand renderer = GameEngine.getRenderer();
        renderer.setColor(color);

        // Only objects in the store's render list are tinted; any Movable that is not a GameObject
        // is skipped.
        List<Movable> findAllByType = this.mapService.getStore().getData(ViewStore.OBJECTS_TO_RENDER_TAG);
        for (Movable mv : findAllByType) {
            if (mv instanceof GameObject) {
                if (((GameObject) mv).getType().isIn(values)) {
                    Sprite sprite = mv.getSprite();
                    Color sColor = sprite.getColor();
                    // Keeps each sprite's own alpha, so transparency set elsewhere survives the
                    // tint.
                    sprite.setColor(color.r, color.g, color.b, sColor.a);
                }
            }
        }
    }

    private boolean canChangeToDay() {
        return getValue() > NIGHT_VALUE && isNight;
    }

    private boolean canChangeToNight() {
        return getValue() < NIGHT_VALUE && !isNight;
    }

}
