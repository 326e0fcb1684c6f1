/*
 * Reacts to bus events about the hero by acting on the hero held by the game service. A user
 * message becomes a white hero message shown for the event's seconds. An armor change rebuilds the
 * hero without moving it. The handlers only receive events after init has registered this instance
 * with the bus.
 */
package com.obdarex.robinso.screen.island.hero.view.controller;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.hero.action.ShowHeroMessage;
import com.obdarex.robinso.screen.island.hero.event.ShowUserMessageEvent;
import com.obdarex.robinso.screen.island.inventory.presenter.ArmorEquipedEvent;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.Subscribe;
import com.nornevel.di.Init;
import com.nornevel.di.annotation.Wire;

public class HeroController extends Controller {
    @Wire
    private GameService gameService;

    @Init
    void init() {
        EventBus.subscribe(this);
    }

    @Subscribe
    public void showUserMessage(ShowUserMessageEvent ev) {
        Hero hero = gameService.getHero();
        hero.action(new ShowHeroMessage(ev.getMessage(), Color.WHITE, ev.getSeconds()));
    }

    @Subscribe
    public void changedArmor(ArmorEquipedEvent ev) {
        Hero hero = gameService.getHero();
        // The position is copied and put back after setup, so whatever setup does to the position,
        // the rebuilt hero stays where it stood.
        Vector2 pos = hero.getPos().cpy();
        hero.setup();
        hero.setPos(pos);
    }

}
