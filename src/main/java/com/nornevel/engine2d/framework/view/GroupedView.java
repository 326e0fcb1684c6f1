package com.nornevel.engine2d.framework.view;

import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.List;

/**
 * A view made of other views, displayed in the order they were added.
 */
public abstract class GroupedView extends View {

	private final List<View> views = new ArrayList<View>();

	protected void addView(View view) {
		views.add(view);
	}

	@Override
	public void dispaly(Stage stage) {
		for (View view : views) {
			view.dispaly(stage);
		}
	}

}
