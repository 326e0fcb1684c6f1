/*
 * Builds the island screen overlay: header, item action buttons, mission details, game menu,
 * shelter button, options, hero speech text, an on-screen pad, a dialog box and a dev info box.
 * The constructor creates the parts and passes most of them to the parent grouped view through
 * addView. The pad, the dialog and the dev box are kept aside and are displayed and positioned one
 * by one. dispaly attaches everything to the stage and installs a hero collider. When the hero
 * touches an object or a path, the collider hides the item views and offers the available actions
 * on the pad's B button, while the A button attacks.
 */
package com.obdarex.robinso.screen.island.ui;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.obdarex.robinso.screen.island.Dev;
import com.obdarex.robinso.screen.island.controller.GameController;
import com.obdarex.robinso.screen.island.controller.UiController;
import com.obdarex.robinso.screen.island.domain.Hero;
import com.obdarex.robinso.screen.island.domain.Inventory;
import com.obdarex.robinso.screen.island.inventory.presenter.GameMenuPresenter;
import com.obdarex.robinso.screen.island.monster.action.AttackMonsterAction;
import com.obdarex.robinso.screen.island.ui.messages.TextMessageView;
import com.obdarex.robinso.screen.island.ui.mission.MissionDetailsView;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.domain.Collider;
import com.nornevel.engine2d.domain.GameObject;
import com.nornevel.engine2d.domain.GameObjectAction;
import com.nornevel.engine2d.domain.GameObjectType;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.framework.view.GroupedDynamicView;
import com.nornevel.engine2d.map.GridElement;
import com.nornevel.engine2d.pad.PadControllerView;
import com.nornevel.engine2d.pools.TexturePool;
import com.obdarex.robinso.tool.AnimationUtils;

import java.util.HashMap;
import java.util.List;

/**
 * WYglad warstwy robinsona
 */
public class UiView extends GroupedDynamicView {

	private final Group menuGroup = new Group();
	private final Group messageGroup = new Group();
	/**
	 * Handed to the four item buttons built in the constructor; hideItems hides every view in this
	 * map.
	 */
	private final HashMap<String, ItemActionView> views = new HashMap<String, ItemActionView>();
	private final Hero hero;
	private final UiController controller;
	private final float personHeight;
	private final BitmapFont bitmapFont;
	private final GameHeaderView gameHeaderView;
	private Drawable take;
	private Drawable eatIcon;
	private Drawable openExit;
	private Drawable swordIcon;
	private final ItemButtonView searchItemView;
	private final ItemButtonView removeItemView;
	private final ItemButtonView openItemView;
	private final ItemButtonView exitItemView;
	private GameMenuPresenter gameMenuPresenter;
	private ItemButtonView buildShelter;
	private final PadControllerView controllerView;
	private TextMessageView textMessageView;
	private DialogView dialobMessage;
	private final DevBoxView devBoxView;

	public UiView(final Hero hero, final UiController controller, Inventory inventory) {
		this.hero = hero;
		this.controller = controller;
		personHeight = hero.getHeight();
		bitmapFont = FontType.getDefault();
		gameHeaderView = new GameHeaderView();
		gameHeaderView.setInventory(inventory);
		gameHeaderView.setPerson(hero.getDetails());

		Drawable searchIcon = TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, "search-icon-128");
		take = TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, "bag");
		eatIcon = TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, "eat");
		TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, "sleep");
		TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, "build");
		openExit = TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, "open_exit");
		swordIcon = ImageFactory.createDrawableFromPack(Images.CODE_SWORD_ICON);

		searchItemView = new ItemButtonView("CHECK", searchIcon, 0, views);
		removeItemView = new ItemButtonView("TAKE", take, 1, views);
		openItemView = new ItemButtonView("OPEN", openExit, 4, views);
		exitItemView = new ItemButtonView("EXIT", openExit, 4, views);
		addView(searchItemView);
		addView(removeItemView);
		addView(openItemView);
		addView(exitItemView);

		addView(new MissionDetailsView(controller));

		// TODO nie tu jest to miejsce
		gameMenuPresenter = new GameMenuPresenter();
		com.obdarex.robinso.screen.island.ui.character.GameMenuView gameMenuView = new com.obdarex.robinso.screen.island.ui.character.GameMenuView(
				gameMenuPresenter);
		// Presenter and view reference each other: the view is built with the presenter and is
		// then handed back before init is called.
		gameMenuPresenter.setGameMenuView(gameMenuView);
		gameMenuPresenter.init();
		addView(gameMenuView);

		TextureRegion region = AnimationUtils.getFrame(TexturePool.getTexture("pic/animation/NewerCampFire.png", false), 64,
				64, 0);
		new TextureRegionDrawable(region);

		// Gets its own empty map, so it is outside the shared views map and hideItems never hides
		// it.
		buildShelter = new ItemButtonView("SHELETER", TexturePool.getDrawable(TexturePool.TexturePack.ROBINSON, "shelter"), 6,
				new HashMap<String, ItemActionView>());

		// Unlike the item buttons, the shelter button is shown from the start, does not hide after
		// a click, and creates a SHELTER object through the controller.
		buildShelter.hideAfterClick(false);
		buildShelter.setCommand(new GameController.CreateObjectCommand(GameObjectType.SHELTER, controller));
		buildShelter.show();
		addView(buildShelter);
		// Not passed to addView, so dispaly and updatePositions handle it by hand, as they do the
		// dialog and the dev box.
		controllerView = new PadControllerView();

		addView(new OptionButtonView(controller));

		textMessageView = new TextMessageView(hero);
		addView(textMessageView);

		dialobMessage = new DialogView();

		devBoxView = new DevBoxView();
	}

	// TODO to chba nie jest dobre miejsce/
	public void updatePositions(Stage stage) {
		OrthographicCamera cam = (OrthographicCamera) stage.getCamera();

		if (textMessageView != null) {
			textMessageView.updatePosition(stage);
		}
		if (menuGroup != null) {
			// Keeps the menu group 150 units left of and 50 units below the camera centre.
			menuGroup.setPosition(cam.position.x - 150, cam.position.y - 50);
		}

		gameHeaderView.updatePosition(stage);
		
		// Moves every view registered through addView; the pad, dialog and dev box are moved after
		// it because the parent does not track them.
		super.updatePosition(stage);
		controllerView.updatePosition(stage);
		dialobMessage.updatePosition(stage);
		devBoxView.updatePosition(stage);
	}

	@Override
	public void dispaly(Stage stage) {

		OrthographicCamera oc = (OrthographicCamera) stage.getCamera();
		// Font scale follows the camera zoom at display time: zoom 1.5 gives scale 1 and zoom 3
		// gives scale 2.
		bitmapFont.getData().setScale(oc.zoom / 1.5f);
		stage.addActor(messageGroup);
		stage.addActor(menuGroup);

		gameHeaderView.dispaly(stage);

		// A grid hit offers that object's own actions. A path hit takes its actions from the
		// controller and passes a null object, so the resulting command runs with go null.
		hero.addColliders(new Collider() {
			@Override
			public void execute(GridElement element) {
				GameObject go = element.getGameObject();
				hideItems();

				List<GameObjectAction> actions = go.getActions();
				displayActionsButtons(go, actions);
			}

			@Override
			public void execute(String path) {
				hideItems();
				List<GameObjectAction> actions = controller.getActions(path);

				displayActionsButtons(null, actions);
			}
		});
		super.dispaly(stage);
		controllerView.dispaly(stage);

		// The A button runs an attack on the hero every time it is pressed, whatever the collider
		// last offered.
		Button attackButton = new Button(swordIcon);
		controllerView.setAButtonAction(attackButton, new Command<Void>() {

			@Override
			public boolean execute(Void object) {
				hero.action(new AttackMonsterAction(), true);
				return false;
			}
		});

		dialobMessage.dispaly(stage);
		devBoxView.dispaly(stage);
	}

	/**
	 * Registers one B-button entry per action, and an empty list registers none. Pressing the
	 * button runs the action through the controller, with a null first argument, and then clears
	 * the B-button actions.
	 */
	private void displayActionsButtons(final GameObject go, List<GameObjectAction> actions) {
		for (final GameObjectAction action : actions) {
			Button button = getButtonIcon(action);

			controllerView.setBButtonAction(button, new Command<Void>() {

				@Override
				public boolean execute(Void object) {
					controller.executeAction(null, go, action);
					controllerView.clearBButtonAction();
					return false;
				}
			});
		}
	}

	/**
	 * TAKE maps to the bag icon, EAT to the eat icon and OPEN to the open/exit icon; any other key
	 * gives null instead of a button.
	 */
	private Button getButtonIcon(GameObjectAction action) {
		return action.getKey().equals("TAKE") ? new Button(take) : action.getKey().equals("EAT") ? new Button(eatIcon) : action
				.getKey().equals("OPEN") ? new Button(openExit) : null;
	}

	private void hideItems() {
		for (ItemActionView iaview : views.values()) {
			iaview.hide();
		}
	}

	public void heroSpeak(String string) {
		textMessageView.setText(string);
	}

	/**
	 * Calls update only after both the new person details and the inventory are set.
	 */
	public void updateGameHeader(Hero person, Inventory inventory) {
		gameHeaderView.setPerson(person.getDetails());
		gameHeaderView.setInventory(inventory);
		gameHeaderView.update();
	}

	/**
	 * The timer always goes to the dev box; object and person counts and the hero position are
	 * sent only when Dev.isDev() holds.
	 */
	public void updatTimer(long durationInSec) {
		devBoxView.updateTimer(durationInSec);

		if (Dev.isDev()) {
			devBoxView.updateObjectCount(Dev.getAllRendringObjectCount());
			devBoxView.updatePersonCount(Dev.getPersonCount());
			devBoxView.updateVisiblePersonCount(Dev.getVisiblePersonCount());
			devBoxView.updatePersonPos(Dev.getPersonPos());
		}

	}

	public void showControllerAt(Vector2 viewToStageCoordinates) {
		controllerView.setRelativePosition(viewToStageCoordinates);
	}

	public void hideController() {
		controllerView.hide();
	}

	public void showMenu() {

	}

	public void dialogMessage(String text) {
		dialobMessage.setText(text);
	}

	/**
	 * Makes the shelter button invisible; hideBuildMenu makes it visible again.
	 */
	public void showBuildMenu() {
		buildShelter.setVisible(false);
	}

	public void hideBuildMenu() {
		buildShelter.setVisible(true);
	}

}
