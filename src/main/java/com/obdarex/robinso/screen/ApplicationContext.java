/*
 * Builds a dependency container for one game screen, seeds it with the context, database helper,
 * screen, game and the container itself, then initializes it. The container is exposed statically
 * through the most recently constructed instance. Static getBean, replaceBean and inject all go
 * through that instance, so they throw a NullPointerException before any context exists. Disposal
 * closes two controllers, empties the container and drops the event bus subscribers added since
 * construction.
 */
package com.obdarex.robinso.screen;

import com.badlogic.gdx.Game;
import com.obdarex.robinso.screen.island.controller.MainController;
import com.obdarex.robinso.screen.island.controller.MusicController;
import com.obdarex.robinso.tool.mvc.ContextAware;
import com.nornevel.bus.EventBus;
import com.nornevel.di.BeanContainer;
import com.nornevel.di.Injector;
import com.nornevel.game.screen.GameScreen;

import java.util.Set;

public class ApplicationContext {

    private final BeanContainer container;

    private static ApplicationContext INSTANCE;

    private final Set<Object> subscribersBefore = EventBus.getSubscribers();

    public ApplicationContext(GameScreen gameScreen, Game game) {
        // Assigned before the container is built, so static calls made while initialize runs
        // already resolve to this context.
        INSTANCE = this;
        Injector injector = getInjector();
        this.container = new BeanContainer(injector);
        this.container.addBean(this);
        this.container.addBean(gameScreen.getDbHelper());
        this.container.addBean(gameScreen);
        this.container.addBean(game);
        this.container.addBean(this.container);
        this.container.addBean(ContextAware.class);
        this.container.initialize();
    }

    /**
     * The injector whose classes the container creates; the constructor calls it.
     */
    protected Injector getInjector() {
        return new ApplicationInjector();
    }

    public static <T> T getBean(Class<T> clazz) {
        return INSTANCE.container.getBean(clazz);
    }

    public void dispose() {
        // These lookups need the beans to still be present, so they come before clear.
        getBean(MainController.class).dispose();
        getBean(MusicController.class).dispose();
        container.clear();
        // Whatever subscribed to the bus while this context ran stops receiving events.
        for (Object subscriber : EventBus.getSubscribers()) {
            if (!subscribersBefore.contains(subscriber)) {
                EventBus.unsubscribe(subscriber);
            }
        }
    }

    public static ApplicationContext getCurrentContext() {
        return INSTANCE;
    }

    public static void replaceBean(Object bean) {
        INSTANCE.container.replaceBean(bean);
    }

    public static void inject(Object bean) {
        Injector injector = INSTANCE.container.getInjector();
        injector.inject(bean);
    }
}
