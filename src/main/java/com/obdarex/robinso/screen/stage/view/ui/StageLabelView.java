/*
 * Shows a map's name as a wood button at a given position at the head of a stage column. The
 * button is created only in dispaly, so getRootElement returns null before then.
 */
package com.obdarex.robinso.screen.stage.view.ui;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdarex.robinso.screen.island.map.domain.Map;
import com.obdarex.robinso.screen.island.ui.Components;
import com.nornevel.engine2d.framework.view.AbstractView;
import com.nornevel.engine2d.tools.view.Ratio;

public class StageLabelView extends AbstractView {

	private TextButton button;
	private final Map map;
	private final Vector2 pos;

	public StageLabelView(Map map, Vector2 pos) {
		this.map = map;
		this.pos = pos;
	}

	@Override
	public void dispaly(Stage stage) {
		button = Components.woodButton("" + map.getName());
		button.setSize(Ratio.w(100), Ratio.h(50));
		button.setPosition(pos.x, pos.y);
		stage.addActor(button);
	}

	@Override
	protected Actor getRootElement() {
		return button;
	}

}
