/*
 * Header panel showing the person's life and hunger on a scroll-textured window. addToGroup
 * creates the labels and immediately calls update, which reads the person, so setPerson must come
 * before the group is built. Calling update earlier fails because the labels do not yet exist.
 * dispaly refreshes the text again after the superclass has shown the view.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.ui.FontSize;
import com.obdarex.robinso.screen.ui.UiFactory;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.view.DefaultDynamicView;
import com.nornevel.engine2d.pools.TexturePool;
import com.obdarex.robinso.tool.Colors;

import java.util.Arrays;

public class GameHeaderView extends DefaultDynamicView {

	private TextButton stones;
	private Label life;
	private Inventory inventory;
	private PersonDetails person;

	private TextButton wood;

	private TextButton energy;

	private Label hunger;

	public void setInventory(Inventory inventory) {
		this.inventory = inventory;
	}

	public void setPerson(PersonDetails person) {
		this.person = person;
	}

	public GameHeaderView() {

		// The offset is given in CameraUtils units (5, 10) rather than raw pixels.
		setPosition(CameraUtils.w(5), CameraUtils.h(10));
	}

	public void update() {
		// Life is cast to int, so a value of 7.8 is shown as 7; hunger is printed exactly as
		// returned.
		life.setText("Life: " + (int) person.getLife() + "/"
				+ person.getMaxLife());

		hunger.setText("Hunger: " + person.getHunger() + "/ "
				+ person.getMaxHunger());
	}

	@Override
	public void addToGroup(Group g) {
		BitmapFont font = FontType.getDefault(FontSize.smallSize());

		Drawable scrollDrawable = TexturePool
				.getDrawable(Images.SCROLL_PATH);

		// The placeholder text is overwritten at once by the update call below.
		this.life = UiFactory.createLabel(": 0", Colors.BROWN);
		this.hunger = UiFactory.createLabel(": 0", Colors.BROWN);
		update();

		Arrays.asList(new Label[] { life, hunger });
		Window scrollPageWindow = Components.scrollPageWindow();

		// Each label gets its own table row, so life sits above hunger.
		scrollPageWindow.add(life).row();
		scrollPageWindow.add(hunger).row();

		// The window is sized through CameraUtils as 180 wide and 100 high before scaling.
		scrollPageWindow.setHeight(CameraUtils.h(100));
		scrollPageWindow.setWidth(CameraUtils.w(180));

		g.addActor(scrollPageWindow);
	}

	@Override
	public void dispaly(Stage stage) {
		super.dispaly(stage);
		update();
	}
}
