/*
 * A text bubble shown above a person, sized to fit each message and faded in and out
 * automatically. The person's height is fixed in the constructor and lifts the bubble above the
 * camera centre on each position update. setText changes the text, resizes the background, and
 * restarts the fade sequence.
 */
package com.obdarex.robinso.screen.island.ui.messages;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.ui.FontSize;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.framework.view.DefaultDynamicView;
import com.nornevel.engine2d.framework.view.factory.TextButtonFactory;
import com.nornevel.engine2d.pools.TexturePool;
import com.nornevel.engine2d.tools.view.Ratio;

public class TextMessageView extends DefaultDynamicView {

	private TextButton messageBox;
	private float personHeight;

	public TextMessageView(Person actionObject) {
		personHeight = actionObject.getHeight();
		NinePatch ninePatch = TexturePool.getNinePatch(TexturePool.TexturePack.ROBINSON, "blackwindow");
		messageBox = TextButtonFactory.create("", FontType.getDefault(FontSize.smallSize()), ninePatch);
	}

	@Override
	public void addToGroup(Group g) {
		g.addActor(messageBox);
	}

	@Override
	public void updatePosition(Stage stage) {
		OrthographicCamera cam = (OrthographicCamera) stage.getCamera();
		// The bubble is centred horizontally on the camera and raised by the person's height, so
		// with the camera at (400, 240), a box width of 100 and a height of 48, the group sits at
		// (350, 288).
		getGroup().setPosition(cam.position.x - messageBox.getWidth() / 2, cam.position.y + personHeight);
	}

	public void setText(String message) {
		messageBox.setText(message);
		updateBackground(message, messageBox);
		// The whole sequence shows the text for about 2.3 seconds: 0.3 s fading in, 1 s held, and
		// 1 s fading out before it is hidden.
		Action actions = Actions.sequence(Actions.show(), Actions.fadeIn(0.3f), Actions.delay(1f),
				Actions.fadeOut(1f), Actions.hide());
		// A sequence still running from an earlier text would hide this one early.
		messageBox.clearActions();
		messageBox.addAction(actions);
	}

	public static void updateBackground(String message, TextButton heroMessageBox) {
		TextButton.TextButtonStyle style = heroMessageBox.getStyle();
		// GlyphLayout measures the message in the button's own font, so the box grows or shrinks
		// to fit the text.
		com.badlogic.gdx.graphics.g2d.GlyphLayout bounds = new com.badlogic.gdx.graphics.g2d.GlyphLayout(style.font, message);
		// Width is the text width plus Ratio.getWidth(10) of padding, and height is the text
		// height plus 6.
		heroMessageBox.setWidth(bounds.width + Ratio.getWidth(10));
		heroMessageBox.setHeight(bounds.height + 6);
		heroMessageBox.getLabel().setAlignment(Align.top);
	}

}
