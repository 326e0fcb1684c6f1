/*
 * Builds a loading banner, a Table holding a "Loading" text button over a background drawable,
 * inside a group that is added to the stage hidden. show reveals the group, waits half a second
 * and then runs the given command once with a null argument. The same group is the root element,
 * so base-class handling of the root acts on the whole banner.
 */
package com.obdarex.robinso.screen.ui.view.loading;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdarex.robinso.screen.island.ui.Images;
import com.obdarex.robinso.screen.ui.TextButtonFactory;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.framework.view.AbstractView;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.view.Ratio;

public class LoadingView extends AbstractView {

	private TextButton loadingk;
	private Group g = new Group();

	@Override
	public void dispaly(Stage stage) {
		loadingk = TextButtonFactory.create("Loading", FontType.getDefault());
		Table t = new Table();
		t.add(loadingk);
		t.setWidth(CameraUtils.getResultWidth());
		t.setHeight(Ratio.h(50));
		t.setBackground(TexturePool.getDrawable(Images.LOADING_BG_PATH));
		// setPosition places the table's bottom-left corner, so the banner spans the full result
		// width from x 0 and its lower edge sits at the camera centre's height.
		t.setPosition(0, CameraUtils.getResultCenter().y);
		g.addActor(t);
		// It starts hidden, so the banner only appears through show.
		g.setVisible(false);
		stage.addActor(g);
	}

	public void show(final Command<Void> command) {
		SequenceAction sequence = Actions.sequence(Actions.show(), Actions.delay(0.5f),
				new Action() {

					@Override
					public boolean act(float delta) {
						command.execute(null);
						// Done, so the command runs once.
						return true;
					}
				});

		g.addAction(sequence);
		// Acting once here applies the show step right away instead of on the stage's next update;
		// the half-second delay then counts down on later frames.
		g.act(Gdx.graphics.getDeltaTime());

	}

	@Override
	protected Actor getRootElement() {
		return g;
	}

}
