/*
 * Turns game events from the event bus into mission progress and rewards. Pick-ups, kills,
 * equipping and crafting are forwarded to MissionsService, which keeps the mission state. A
 * completed task drops its prize chest near the hero. A finished mission shows a completion
 * message, counts down above the hero once a second, and after fifteen seconds opens the stage
 * selection screen. Events only arrive after init has subscribed this controller.
 */
package com.obdarex.robinso.screen.island.mission;

import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.hero.action.ShowHeroMessage;
import com.obdarex.robinso.screen.island.hero.event.ShowUserMessageEvent;
import com.obdarex.robinso.screen.island.inventory.action.DropChestAction;
import com.obdarex.robinso.screen.island.inventory.presenter.CraftedItemEvent;
import com.obdarex.robinso.screen.island.inventory.presenter.ItemEquipedEvent;
import com.obdarex.robinso.screen.island.mission.event.TaskCompletedEvent;
import com.obdarex.robinso.screen.island.monster.action.DeadMonsterEvent;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.service.ItemPickedUpEvent;
import com.obdarex.robinso.screen.stage.ChooseStageScreen;
import com.obdarex.robinso.screen.stage.domain.Task;
import com.obdarex.robinso.screen.stage.service.MissionFinishedEvent;
import com.obdarex.robinso.screen.stage.service.MissionsService;
import com.obdarex.robinso.tool.Colors;
import com.obdarex.robinso.tool.mvc.Controller;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.Subscribe;
import com.nornevel.di.Init;
import com.nornevel.di.annotation.Wire;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.tools.TimeHelper;
import com.nornevel.game.screen.OpenGameScreenEvent;

public class MissionController extends Controller {

    @Wire
    private GameService gameService;
    @Wire
    private MissionsService missionsService;

    @Init
    void init() {
        // Registers this controller so that the @Subscribe methods below receive events; none of
        // them fire before this runs.
        EventBus.subscribe(this);
    }

    @Subscribe
    public void missionFinished(MissionFinishedEvent ev) {
        EventBus.inform(new ShowUserMessageEvent("MISSION \n COMPLETE", 5));

        // Two timers: time ends the countdown after 15000 ms, and sec paces the per-second ticks
        // at 1000 ms.
        final TimeHelper time = new TimeHelper(15000);
        final TimeHelper sec = new TimeHelper(1000);
        final Hero hero = gameService.getHero();
        GameEngine.addCommand(new ActionCommand() {

            // Each tick decrements before it is shown, so the hero displays 14, then 13, and so
            // on.
            int seconds = 15;

            @Override
            public void execute(float delta) {
                // When the 15 s timer expires, the stage selection screen is requested and the
                // command takes itself off the engine.
                if (time.isTimeout()) {
                    EventBus.inform(new OpenGameScreenEvent(ChooseStageScreen.class));
                    remove();
                }

                if(sec.isTimeout(true)) {
                    seconds--;
                    hero.action(new ShowHeroMessage(""+seconds, Colors.WHITE));
                }
            }
        });
    }

    @Subscribe
    public void addTaskCompleteTresure(TaskCompletedEvent ev) {
        Hero hero = gameService.getHero();
        Task task = ev.getTask();
        // The chest holds the task's prize item and is dropped on the hero with a vertical offset
        // of CameraUtils.h(-48).
        hero.action(new DropChestAction(task.getPriceItem().get(), true, CameraUtils.h(-48)));
    }

    @Subscribe
    public void handlePickedItem(ItemPickedUpEvent ev) {
        // The four handlers below only forward the event's item or monster; MissionsService
        // decides whether it matters to a mission.
        missionsService.updateMissionPickedItem(ev.getItem());
    }

    @Subscribe
    public void countMonsterIfMonsterMission(DeadMonsterEvent ev) {
        missionsService.killedMonster(ev.getMonsterObject());
    }

    @Subscribe
    public void equipedItem(ItemEquipedEvent ev) {
        missionsService.itemEquiped(ev.getItem());
    }

    @Subscribe
    public void craftItemMission(CraftedItemEvent ev) {
        missionsService.craftMission(ev.getItem());
    }

}
