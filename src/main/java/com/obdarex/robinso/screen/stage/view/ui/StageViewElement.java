/*
 * Shows one stage as a square button labelled with the stage from its stage info, at the position
 * the list view computed. Clicking it asks the presenter to open that stage. The button exists
 * only after dispaly, so getRootElement returns null before then.
 */
package com.obdarex.robinso.screen.stage.view.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdarex.robinso.screen.island.ui.SkinUtils;
import com.obdarex.robinso.screen.stage.domain.StageInfoDTO;
import com.obdarex.robinso.screen.stage.view.controller.StagePresenter;
import com.nornevel.engine2d.framework.listener.OnClickListener;
import com.nornevel.engine2d.framework.view.AbstractView;
import com.nornevel.engine2d.tools.view.Ratio;

public class StageViewElement extends AbstractView {
	private final StagePresenter presenter;
	private TextButton button;
	private final StageInfoDTO stageInfo;
	private final Vector2 pos;

	public StageViewElement(StagePresenter presenter, StageInfoDTO stageInfo, Vector2 pos) {
		this.presenter = presenter;
		this.stageInfo = stageInfo;
		this.pos = pos;
	}

	@Override
	public void dispaly(Stage stage) {

		button = new TextButton("" + stageInfo.getStage(), SkinUtils.getDefault(), SkinUtils.WOOD_WINDOW_SKIN);
		button.addListener(new OnClickListener() {

			@Override
			public void onClick(ClickInfo clickInfo) {
				// Each button keeps its own stage info, so a click opens exactly the stage it
				// shows.
				presenter.openStage(stageInfo);
			}
		});

		button.setSize(Ratio.w(55), Ratio.h(55));
		button.setPosition(pos.x, pos.y);

		stage.addActor(button);
	}

	@Override
	protected Actor getRootElement() {
		return button;
	}

}
