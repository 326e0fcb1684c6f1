/*
 * A dialog strip at the screen origin: one full-width text button on a black nine-patch, inside a
 * group that starts hidden. setText swaps the text and then fades the group in over one second.
 * Blank text instead fades it out over one second, so sending blank text is how the dialog closes.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.obdarex.robinso.screen.ui.TextButtonFactory;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.view.DynamicView;
import com.nornevel.engine2d.pools.TexturePool;

import org.apache.commons.lang.StringUtils;

public class DialogView extends DynamicView {

	private Group group;
	private TextButton create;

	public DialogView() {

		this.group = new Group();
		setPosition(0f, 0f);

		NinePatch black = TexturePool.getNinePatch(TexturePool.TexturePack.ROBINSON, "blackwindow");
		create = TextButtonFactory.create("", 0.6f,
				FontType.getDefault(), black);
		// Height is 80 scaled by the camera zoom; for example, zoom 1.5 gives 120.
		create.setSize(CameraUtils.getResultWidth(),
				80 * CameraUtils.getZoom());
		group.addActor(create);

		// An instant fade-out plus hide keeps the strip invisible until the first non-blank text
		// arrives.
		group.addAction(Actions.sequence(Actions.fadeOut(0f), Actions.hide()));
	}

	@Override
	public void setVisible(boolean visible) {

		if (!visible) {
			// Hiding after the fade also takes the strip out of touch handling once it is
			// transparent.
			group.addAction(Actions.sequence(Actions.fadeOut(1f), Actions.hide()));
		} else {
			// A fade-out still running from a blank text would hide the new one after it shows.
			group.clearActions();
			group.addAction(Actions.sequence(Actions.show(), Actions.fadeIn(1f)));
		}

	}

	@Override
	public Group getGroup() {

		return group;
	}

	@Override
	public void dispaly(Stage stage) {
		stage.addActor(group);
	}

	public void setText(String message) {

		create.setText(message);

		// StringUtils.isBlank counts null, empty and whitespace-only text as blank, so any of
		// these closes the dialog.
		if (StringUtils.isBlank(message)) {
			setVisible(false);
		} else {
			setVisible(true);
		}

	}

}
