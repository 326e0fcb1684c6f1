package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.List;

/**
 * A dynamic view made of other dynamic views, displayed and positioned in the order they were
 * added.
 */
public abstract class GroupedDynamicView extends View implements IDynamicView {

	private final List<IDynamicView> views = new ArrayList<IDynamicView>();

	protected void addView(IDynamicView view) {
		views.add(view);
	}

	@Override
	public void dispaly(Stage stage) {
		for (IDynamicView view : views) {
			view.dispaly(stage);
		}
	}

	@Override
	public void updatePosition(Stage stage) {
		for (IDynamicView view : views) {
			view.updatePosition(stage);
		}
	}

}
