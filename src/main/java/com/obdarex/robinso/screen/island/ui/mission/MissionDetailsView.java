/*
 * A scroll-style window showing the current mission's stage number and the message of its current
 * task. It subscribes to the EventBus as soon as it is built. A MissionStateChanged event
 * refreshes the task text, and a MissionFinishedEvent removes the whole group from its parent.
 * Only the task label is refreshed, so the stage line keeps the stage number read when addToGroup
 * ran.
 */
package com.obdarex.robinso.screen.island.ui.mission;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.obdarex.robinso.screen.island.ui.Components;
import com.obdarex.robinso.screen.stage.domain.Mission;
import com.obdarex.robinso.screen.stage.domain.Task;
import com.obdarex.robinso.screen.stage.service.MissionFinishedEvent;
import com.obdarex.robinso.screen.stage.service.MissionStateChanged;
import com.obdarex.robinso.screen.stage.view.controller.MissionAware;
import com.obdarex.robinso.screen.ui.FontSize;
import com.obdarex.robinso.screen.ui.UiFactory;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.Subscribe;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.view.DefaultDynamicView;
import com.obdarex.robinso.tool.Colors;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.engine2d.utils.ScreenUtils;

public class MissionDetailsView extends DefaultDynamicView {
	private Label stageMessageLabel;
	private Label taskMessageLabel;

	private final Mission mission;

	public MissionDetailsView(MissionAware missionDto) {
		this.mission = missionDto.getMission();
		// Subscribes in the constructor, while the labels are only created in addToGroup.
		EventBus.subscribe(this);
	}

	@Subscribe
	void finishMission(MissionFinishedEvent ev) {
		getGroup().remove();
	}

	@Subscribe
	void updateMissionDetails(MissionStateChanged ev) {
		// Depends on addToGroup having run, since taskMessageLabel is created there.
		updateTask();
	}

	@Override
	public void addToGroup(Group group) {

		setPosition(Ratio.w(5), ScreenUtils.fromTopWithZoom(130));

		Window dialog = Components.scrollPageWindow();
		stageMessageLabel = UiFactory.createLabelHeader3("Stage " + mission.getStage());
		dialog.add(stageMessageLabel).pad(CameraUtils.w(5)).row();

		taskMessageLabel = UiFactory.createLabel("", FontType.getDefault(FontSize.normalSize()), Colors.BROWN);
		{
			// Fills the task label straight away, so the window shows the current task before any
			// state-change event arrives.
			updateTask();
		}

		taskMessageLabel.setWrap(true);
		taskMessageLabel.setWidth(CameraUtils.w(10));
		// The table cell width of CameraUtils.w(200) sets the wrap width used in layout.
		dialog.add(taskMessageLabel).width(CameraUtils.w(200)).padBottom(CameraUtils.w(10)).row();
		dialog.setHeight(CameraUtils.h(110));
		dialog.setWidth(CameraUtils.w(230));
		group.addActor(dialog);
	}

	private void updateTask() {
		taskMessageLabel.setText(gatMissionStateText());
	}

	private String gatMissionStateText() {
		// Reads whichever task the mission reports as current at call time, so each event picks up
		// the latest task.
		Task task = mission.getCurrentTask();

		return task.getMessage();
	}
}
