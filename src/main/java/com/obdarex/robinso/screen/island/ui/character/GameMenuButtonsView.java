/*
 * A row of two image buttons, one opening the inventory and one opening crafting, each passing the
 * click to the shared GameMenuPresenter. addToGroup must run before any tingling call, because
 * initView creates both buttons and bindView attaches listeners to them. The two public tingling
 * methods let outside code make one button blink to draw attention. A click on a button stops its
 * own blinking before the presenter acts.
 */
package com.obdarex.robinso.screen.island.ui.character;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.obdarex.robinso.screen.island.inventory.presenter.GameMenuPresenter;
import com.obdarex.robinso.screen.island.ui.Components;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.listener.OnClickListener;
import com.nornevel.engine2d.framework.view.DefaultDynamicView;
import com.nornevel.engine2d.framework.view.tool.UiAnimationUtils;

public class GameMenuButtonsView extends DefaultDynamicView {

	private GameMenuPresenter presenter;

	private ImageButton inventory;
	private ImageButton craft;

	public GameMenuButtonsView(GameMenuPresenter presenter) {
		this.presenter = presenter;
		Vector2 pos = CameraUtils.getResultCenter();
		// Places the view horizontally 45 units left of the camera's result centre and vertically
		// at CameraUtils.h(10).
		setPosition(pos.x - 45f, CameraUtils.h(10));
	}

	@Override
	public void addToGroup(Group g) {
		initView(g);
		// Must follow initView, since both listeners attach to buttons that initView creates.
		bindView();
	}

	private void bindView() {

		inventory.addListener(new OnClickListener() {
			@Override
			public void onClick(ClickInfo clickInfo) {
				tinglingInventoryButton(false);
				presenter.showInventory();
			}
		});

		craft.addListener(new OnClickListener() {
			@Override
			public void onClick(ClickInfo clickInfo) {
				tinglingCraftButton(false);
				presenter.showCraft();
			}
		});

	}

	private void initView(Group g) {

		inventory = Components.inventoryButton();
		craft = Components.craftInventoryButton();
		Table table = new Table();
		table.setHeight(Components.getInventoryButtonSize());
		// Both buttons share one square size, and padRight leaves a CameraUtils.w(10) gap between
		// them.
		table.add(inventory).size(Components.getInventoryButtonSize()).padRight(CameraUtils.w(10));
		table.add(craft).size(Components.getInventoryButtonSize());

		g.addActor(table);
	}

	public void tinglingCraftButton(boolean tingling) {
		tingling(tingling, craft);
	}

	/**
	 * When blinking stops, clearActions cancels the running blink, and then show plus alpha(1)
	 * restore full visibility in case the blink left the button hidden or faded.
	 */
	private void tingling(boolean tingling, ImageButton button) {
		if (tingling) {
			UiAnimationUtils.blink(button, 1f);
		} else {
			button.clearActions();
			button.addAction(Actions.show());
			button.addAction(Actions.alpha(1f));
		}
	}

	public void tinglingInventoryButton(boolean tingling) {
		tingling(tingling, inventory);
	}

}
