/*
 * Plays the home-island scene: a melancholic theme, eight homeIslandSequence lines shown one after
 * another on a timer, and a boss ghost that fades out at the end. execute places the ghost at a
 * named map object and queues a per-frame engine command that steps through the lines with dialog
 * events. When the lines run out, that command clears the dialog and hands the ghost to
 * removeBoss, whose fade removes the ghost and starts scene_01.
 */
package com.obdarex.robinso.screen.island.domain.scene;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Rectangle;
import com.obdarex.robinso.screen.island.controller.MusicController;
import com.obdarex.robinso.screen.island.controller.SceneManager;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.monster.action.RemoveActionObjectAction;
import com.obdarex.robinso.screen.island.service.MapService;
import com.obdarex.robinso.screen.island.service.ObjectFactoryService;
import com.obdarex.robinso.screen.island.ui.Messages;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.service.event.EventService;
import com.nornevel.engine2d.GameEngine;
import com.nornevel.engine2d.domain.action.ActionObjectCommand;
import com.nornevel.engine2d.engine.ActionCommand;
import com.nornevel.engine2d.map.MapManager;
import com.nornevel.engine2d.tools.TimeHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Scene001Sequence extends SceneSequence {
	/**
	 * Name of the map object whose rectangle gives the ghost's start position; the current map
	 * must contain it.
	 */
	private static final String SCENE_01_BOSS_START_PLACE = "scene_01_boss";

	private EventService eventService;

	private ObjectFactoryService objectService;

	private MapService mapService;

	private MusicController musiController;

	private SceneManager scManager;

	@Override
	public void execute() {
		TimeHelper timeHelper = new TimeHelper(0, 5, 0);
		final List<String> text = new ArrayList<>();
		musiController.runMusic("music/slow_melancholic_theme_c64_style.ogg");

		String msgHomeIslandSequence1 = Messages.getString("boss1.homeIslandSequence.1");
		String msgHomeIslandSequence2 = Messages.getString("boss1.homeIslandSequence.2");
		String msgHomeIslandSequence3 = Messages.getString("boss1.homeIslandSequence.3");
		String msgHomeIslandSequence4 = Messages.getString("boss1.homeIslandSequence.4");
		String msgHomeIslandSequence5 = Messages.getString("boss1.homeIslandSequence.5");
		String msgHomeIslandSequence6 = Messages.getString("boss1.homeIslandSequence.6");
		String msgHomeIslandSequence7 = Messages.getString("boss1.homeIslandSequence.7");
		String msgHomeIslandSequence8 = Messages.getString("boss1.homeIslandSequence.8");
		text.addAll(Arrays.asList(msgHomeIslandSequence1, msgHomeIslandSequence2, msgHomeIslandSequence3, msgHomeIslandSequence4,
				msgHomeIslandSequence5, msgHomeIslandSequence6, msgHomeIslandSequence7, msgHomeIslandSequence8));

		final Person createBossGhost = objectService.createBossGhost();

		mapService.addPerson(createBossGhost);
		RectangleMapObject bosPos = MapManager.getObject(SCENE_01_BOSS_START_PLACE);
		Rectangle bounds = bosPos.getRectangle();
		createBossGhost.setPos(bounds.getX(), bounds.getY());

		GameEngine.addCommand(new ActionCommand() {

			int i = 0;
			{
				// first iteration
				eventService.inform(EventFactory.dialog(text.get(i)));
				i++;
			}

			@Override
			public void execute(float delta) {
				if (timeHelper.isTimeout(true)) {
					if (text.size() <= i) {
						// display nothing
						eventService.inform(EventFactory.dialog(""));
						removeBoss(createBossGhost);
						// Removing this command stops the line timer; the fade then runs as the
						// ghost's own action.
						remove();
					} else {
						eventService.inform(EventFactory.dialog(text.get(i)));
						i++;
					}

				}
			}
		});

	}

	private void removeBoss(final Person createBossGhost) {
		createBossGhost.action(new ActionObjectCommand() {

			float alpha = 1f;
			// Alpha lost per second: the ghost fades over about six seconds.
			float speed = 1 / 6f;

			@Override
			public void execute(float delta) {
				Sprite sprite = createBossGhost.getSprite();
				sprite.setColor(1f, 1f, 1f, alpha);
				// Alpha is applied before it drops, so from 1.0 at 1/6 per second it falls below
				// 0.1 after about 5.4 seconds.
				alpha -= speed * delta;
				if (alpha < 0.1f) {
					// Removal and the next scene are triggered in the same frame, and remove()
					// keeps the fade from triggering them twice.
					GameEngine.addCommand(new RemoveActionObjectAction(createBossGhost));
					scManager.executeScene("scene_01");
					remove();
				}
			}
		});
	}
}
