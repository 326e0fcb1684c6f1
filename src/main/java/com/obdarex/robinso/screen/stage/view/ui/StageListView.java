/*
 * Lays out the stage-selection screen: a header, an Exit button, an optional Continue button, and
 * one column per visible map with the map name on top and its unlocked stages stacked below. The
 * constructor asks the presenter once what to show and registers the views, and dispaly adds the
 * fixed widgets and then those views. Clicks go back through the presenter.
 */
package com.obdarex.robinso.screen.stage.view.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdarex.robinso.screen.island.map.domain.Map;
import com.obdarex.robinso.screen.island.ui.SkinUtils;
import com.obdarex.robinso.screen.stage.domain.StageInfoDTO;
import com.obdarex.robinso.screen.stage.view.controller.StagePresenter;
import com.obdarex.robinso.screen.ui.UiFactory;
import com.nornevel.engine2d.framework.listener.OnClickListener;
import com.nornevel.engine2d.framework.view.GroupedView;
import com.nornevel.engine2d.tools.view.Ratio;
import com.nornevel.engine2d.utils.ScreenUtils;

public class StageListView extends GroupedView {
	
	private final StagePresenter presenter;

	@Override
	public void dispaly(Stage stage) {
		Label label = UiFactory.createLabelHeader3("Choose stage");
		label.setPosition(ScreenUtils.getScreenWidth() / 2f - Ratio.w(80), ScreenUtils.getScreenHeight() - Ratio.h(40));
		stage.addActor(label);

		addExitButton(stage);
		addContinue(stage);

		// Lets the GroupedView base display the views registered with addView.
		super.dispaly(stage);
	}

	private void addContinue(Stage stage) {
		// Shown only when there is an unfinished mission, which openContinueStage needs.
		if (presenter.hasContinue()) {
			String text = "Continue";
			TextButton button = new TextButton(text, SkinUtils.getDefault(), SkinUtils.WOOD_WINDOW_SKIN);
			button.addListener(new OnClickListener() {
				@Override
				public void onClick(ClickInfo clickInfo) {
					presenter.openContinueStage();
				}
			});

			button.setSize(Ratio.w(110), Ratio.h(40));
			button.setPosition(Ratio.w(10), ScreenUtils.fromTopRatio(50));
			stage.addActor(button);
		}
	}

	private void addExitButton(Stage stage) {
		TextButton button = new TextButton("Exit", SkinUtils.getDefault(), SkinUtils.WOOD_WINDOW_SKIN);
		button.addListener(new OnClickListener() {
			
			@Override
			public void onClick(ClickInfo clickInfo) {
				presenter.exit();
			}
		});
		button.setSize(Ratio.w(70), Ratio.h(40));
		button.setPosition(ScreenUtils.fromRightWithAndZoom(80), ScreenUtils.fromTopRatio(50));
		stage.addActor(button);
	}

	/**
	 * Field initializers run before the constructor body, so this is set when the column width is
	 * computed.
	 */
	private final int columns = 5;

	public StageListView(StagePresenter presenter) {
		this.presenter = presenter;
		float x = Ratio.w(100);
		float y = Ratio.h(100);

		// If Ratio.w returned its argument, available would be 800 - 200 = 600 and space 600 / 5 =
		// 120.
		float available = Ratio.w(800) - 2 * x;
		float space = available / columns;

		float currentY = ScreenUtils.getScreenHeight() - Ratio.h(100 + 20);

		float currentX = x;

		for (Map map : Map.values()) {
			// A hidden map takes no column, so the shown maps sit side by side.
			if (presenter.containMap(map)) {
				Vector2 pos = new Vector2(currentX, currentY);
				StageLabelView stageLabelView = new StageLabelView(map, pos);
				addView(stageLabelView);

				// i counts only unlocked stages, so locked ones leave no gap: the first unlocked
				// stage sits at currentY - Ratio.h(60) and the next one Ratio.h(60) lower.
				int i = 1;
				for (StageInfoDTO stage : presenter.getStagesInfo(map)) {
					if (presenter.isStageUnlocked(stage)) {
						pos = new Vector2(currentX, currentY - i * Ratio.h(60));
						addView(new StageViewElement(presenter, stage, pos));
						i = i + 1;
					}
				}
				currentX = currentX + space;
			}
		}

	}

}
