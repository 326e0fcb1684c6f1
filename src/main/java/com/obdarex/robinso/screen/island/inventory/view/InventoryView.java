/*
 * Builds the inventory screen: a header row of menu labels, a left panel of character stats and a
 * scrolling list of items on the right. Clicks are passed to GameMenuPresenter, which calls back
 * into showItems, showCrafList, showCompareView, refreshStats and selectButton. addToGroup must
 * run first, because it creates itemsList, leftTable and header, which every other method uses.
 * The menu map links each header label to its text so that selectButton can highlight it.
 */
package com.obdarex.robinso.screen.island.inventory.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.google.common.collect.Maps;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.inventory.domain.Craftable;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.ItemType;
import com.obdarex.robinso.screen.island.inventory.presenter.GameMenuPresenter;
import com.obdarex.robinso.screen.island.ui.Components;
import com.obdarex.robinso.screen.island.ui.SkinUtils;
import com.obdarex.robinso.screen.ui.FontSize;
import com.obdarex.robinso.screen.ui.UiFactory;
import com.obdarex.robinso.tool.FontType;
import com.nornevel.engine2d.CameraUtils;
import com.nornevel.engine2d.framework.Command;
import com.nornevel.engine2d.framework.listener.OnClickListener;
import com.nornevel.engine2d.framework.view.StandAloneDynamiView;
import com.obdarex.robinso.tool.Colors;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class InventoryView extends StandAloneDynamiView {

	private static final String MAKE_BUTTON_NAME = "Make";
	private static final String CRAFTING_ITEMS_BUTTON_NAME = "Craft items";
	/**
	 * Total margin around the layout; half of it goes on each side, as setPosition(PADDING_BASE /
	 * 2, ...) shows.
	 */
	private static final float PADDING_BASE = CameraUtils.w(60);
	/**
	 * Height of the header row; it is also subtracted from the panel heights so that the header
	 * and panels share the screen height.
	 */
	private static final int BUTTON_ROW_SIZE = 40;
	private Table itemsList;
	/**
	 * The type last shown by showItems, which refreshItems asks for again.
	 */
	private ItemType type;

	/**
	 * Header labels keyed by their text; selectButton looks them up by this key, so the names
	 * passed to it must match the addButton names exactly.
	 */
	private Map<String, Label> menu = Maps.newHashMap();
	private final GameMenuPresenter presenter;

	private Table leftTable;

	private Table header;

	public InventoryView(GameMenuPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void addToGroup(Group g) {
		Skin skin = SkinUtils.createDefault();
		BitmapFont font = FontType.getDefault();
		skin.add("default", new Label.LabelStyle(font, Color.WHITE));

		// A separate skin whose default label style is brown, so that plain text cells added to
		// itemsList, such as item.getParams at the row end, render brown.
		Skin skin2 = new Skin();
		Label.LabelStyle labelStyle = new Label.LabelStyle(font, Colors.BROWN);
		skin2.add("default", labelStyle);
		itemsList = new Table(skin2);
		itemsList.top();
		ScrollPane scrollPane = new ScrollPane(itemsList);
		scrollPane.setWidth(CameraUtils.getResultWidth());

		Table rightTable = new Table();

		rightTable.setBackground(SkinUtils.getDrawablePatch(SkinUtils.WOOD_WINDOW_SKIN));
		rightTable.add(scrollPane);

		leftTable = new Table(skin);
		leftTable.setWidth(getLeftTableWidth());
		leftTable.setHeight(CameraUtils.getResultHeight() - BUTTON_ROW_SIZE);
		leftTable.top();
		leftTable.setBackground(SkinUtils.getDrawablePatch(SkinUtils.BLUE_WINDOW_SKIN));

		// buildDetails fills leftTable, so it must run after leftTable is created above.
		buildDetails();

		header = new Table(skin);
		header.setBackground(SkinUtils.getDrawablePatch(SkinUtils.BLUE_WINDOW_SKIN));
		header.setWidth(CameraUtils.getResultWidth());
		header.setHeight(BUTTON_ROW_SIZE);
		header.setY(CameraUtils.getResultHeight() - BUTTON_ROW_SIZE);

		// buildButtons adds its labels to header, so header must exist first.
		buildButtons();

		Table layout = new Table();
		layout.setSize(
				CameraUtils.getResultWidth() - PADDING_BASE,
				CameraUtils.getResultHeight() - PADDING_BASE);
		layout.setPosition(PADDING_BASE / 2, PADDING_BASE / 2);
		// Widths add up as follows: with a result width of 800 and PADDING_BASE 60, the header is
		// 740, the left panel is 320-30=290 and the right panel is 480-30=450, which together also
		// make 740.
		layout.add(header).height(BUTTON_ROW_SIZE).width(
				CameraUtils.getResultWidth() - PADDING_BASE)
				.row();

		Table content = new Table();
		layout.add(content);
		content.add(leftTable).width(getLeftTableWidth() - PADDING_BASE / 2)
				.height(CameraUtils.getResultHeight() - BUTTON_ROW_SIZE
						- PADDING_BASE);
		content.add(rightTable)
				.width(getRightPanelWidth() - PADDING_BASE / 2)
				.height(CameraUtils.getResultHeight() - BUTTON_ROW_SIZE
						- PADDING_BASE);

		g.addActor(layout);
	}

	private float getLeftTableWidth() {
		return CameraUtils.getResultWidth() * 0.4f;
	}

	private float getRightPanelWidth() {
		return CameraUtils.getResultWidth() * 0.6f;
	}

	private void buildButtons() {
		addButton(ItemType.WEAPON.name(), showItemsCommand(ItemType.WEAPON));
		addButton(ItemType.ARMOR.name(), showItemsCommand(ItemType.ARMOR));
		addButton(CRAFTING_ITEMS_BUTTON_NAME,
				showItemsCommand(CRAFTING_ITEMS_BUTTON_NAME,
						ItemType.CRAFTING_ITEM));
		// Make returns false and Exit returns true; the click listener in addButton ignores the
		// result.
		addButton(MAKE_BUTTON_NAME, new Command<Void>() {

			@Override
			public boolean execute(Void object) {
				presenter.displayCraftList();
				return false;
			}
		});
		addButton("Exit", new Command<Void>() {

			@Override
			public boolean execute(Void object) {
				presenter.closeInventory();
				return true;
			}
		});

		leftTable.row().expandX();

	}

	/**
	 * Highlights the pressed header label before asking the presenter to show that type's items.
	 */
	private Command<Void> showItemsCommand(
			final String buttonName, final ItemType itemType) {
		return new Command<Void>() {

			@Override
			public boolean execute(Void object) {
				selectButton(buttonName);
				presenter.showList(itemType);
				return true;
			}
		};
	}

	private Command<Void> showItemsCommand(final ItemType itemType) {
		return showItemsCommand(itemType.name(), itemType);
	}

	/**
	 * Labels go into header left to right in call order, and each is also stored in menu under its
	 * text.
	 */
	private void addButton(final String name, final Command<Void> command) {
		Label label = UiFactory.createLabel(name);
		menu.put(name, label);
		label.addListener(new OnClickListener() {

			@Override
			public void onClick(OnClickListener.ClickInfo clickInfo) {
				command.execute(null);
			}

		});
		header.add(label).padLeft(10).left();
	}

	private void buildItems(List<Item> inventoryItems) {

		// Each row needs its own listener, because addRowToInventory stores the row's item on it.
		for (final Item item : inventoryItems) {
			addRowToInventory(item, false, new EquipItemClickListener());
		}

	}

	/**
	 * Resets highlighting recursively. Labels go back to brown, nested tables (such as the
	 * name-and-description cell) are searched in turn, and any other actor goes to white.
	 */
	private void clearItemSelectionColor(Table itemsList) {
		for (Cell cell : itemsList.getCells()) {
			Actor actor = cell.getActor();
			if (actor instanceof Label) {
				actor.setColor(Colors.BROWN);
			} else if (actor instanceof Table){
				clearItemSelectionColor((Table)actor);
			} else {
				actor.setColor(Colors.WHITE);
			}
		}

	}

	/**
	 * Adds one row: a name cell taking 50% of the right panel width, with the requirement list
	 * beneath it when showCreaftingDescription is true, then params at 10%, then an action cell at
	 * 20%. With a null action, no action cell is added.
	 */
	private void addRowToInventory(final Item item, boolean showCreaftingDescription, final ItemCommand action) {
		itemsList.row().top().padTop(CameraUtils.h(5));
		final Label label = getLabel(item.getName(), item);
		label.setColor(Colors.BROWN);
		label.setWrap(true);
		// The label carries two click listeners: this one highlights the row, and the one from
		// getLabel notifies the presenter.
		label.addListener(new OnClickListener() {

			@Override
			public void onClick(OnClickListener.ClickInfo clickInfo) {
				clearItemSelectionColor(itemsList);
				label.setColor(Colors.WHITE);
			}

		});
		Table labelWithDescription = new Table();
		labelWithDescription.add(label).padLeft(10).width(getRightPanelWidth() * 0.5f).left().expandX();
		if(showCreaftingDescription) {
			labelWithDescription.row().expandX();
			// The cast assumes a Craftable type; showCrafList is the only caller that passes true.
			SchemaDescriptionWrapper schemaDescription = new SchemaDescriptionWrapper((Craftable) item.getType());
			Label descriptionLabel = UiFactory.createLabel(
					schemaDescription.getDescription(),
					FontType.getDefault(FontSize.smallSize()),
					Colors.BROWN);
			labelWithDescription.add(descriptionLabel).padLeft(CameraUtils.w(20)).height(CameraUtils.h(20)).align(Align.left);
			
		}
		
		itemsList.add(labelWithDescription).left();

		itemsList.add(item.getParams()).width(getRightPanelWidth() * 0.1f).right();

		if (action != null) {
			action.setItem(item);
			Cell actionButton;
			// In the equip list, items that are not equipable or are already equipped get an empty
			// label instead of a button, which keeps the columns aligned. Crafting rows always get
			// the button when an action is given.
			if (!showCreaftingDescription && (!item.isEquipable() || item.isEquiped())) {
				actionButton = itemsList.add(UiFactory.createLabel(""));
			} else {
				TextButton button = Components.woodButton(action.getActionName());
				button.addListener(action);
				actionButton = itemsList.add(button);
			}
			actionButton.padRight(CameraUtils.w(10)).width(getRightPanelWidth() * 0.2f).height(CameraUtils.h(50));
		}
	}

	private Label getLabel(String text, final Item item) {
		Label label = UiFactory.createLabel(text);

		label.addListener(new OnClickListener() {
			@Override
			public void onClick(OnClickListener.ClickInfo clickInfo) {
				presenter.itemSelected(item);
			}
		});
		return label;
	}

	/**
	 * Blank rows act as spacers. Next level shows the experience still needed: 150 needed minus
	 * 120 earned shows 30. Life is cast to int, so 7.8 of 10 shows "7/10".
	 */
	private void buildDetails() {
		PersonDetails details = presenter.getPersonDetails();
		addRowToDetails("Level", getLabelS("" + details.getLevel()));
		addRowToDetails("Experience", getLabelS("" + details.getExperience()));
		addRowToDetails("Next level", getLabelS("" + (details.getNextLevelExperience() - details.getExperience())));

		addRowToDetails("", getLabelS(""));

		addRowToDetails("Attack", getLabelS("" + details.getDamage()));
		addRowToDetails("Defense", getLabelS("" + details.getDefense()));

		addRowToDetails("", getLabelS(""));

		addRowToDetails("Life", getLabelS((int) details.getLife() + "/" + details.getMaxLife()));

		addRowToDetails("", getLabelS(""));

		addItemRowToDetails("Left hand:", details.getLeftHand());
		addItemRowToDetails("Armor:", details.getArmor());
	}

	/**
	 * An empty slot shows "NONE"; item names wrap so that long names stay inside the column.
	 */
	private void addItemRowToDetails(String text, Item item) {
		if (item != null) {
			Label labelS = getLabelS("" + item.getName());
			labelS.setWrap(true);
			addRowToDetails(text, labelS);
		} else {
			addRowToDetails(text, getLabelS("NONE"));
		}

	}

	private Label getLabelS(String text) {
		return UiFactory.createLabel(text, FontType.getDefault(FontSize.smallSize()));
	}

	/**
	 * Each row has two columns, each half of the left panel minus padding. For example, a 320-wide
	 * panel with 60 padding gives 130 per column.
	 */
	private void addRowToDetails(String text, Actor value) {
		final float columnWidth = ((getLeftTableWidth() - PADDING_BASE) / 2);
		leftTable
				.add(text)
				.width(columnWidth)
				.padLeft(CameraUtils.w(10)).left();
		leftTable
				.add(value)
				.width(columnWidth)
				.pad(CameraUtils.h(5))
				.padRight(CameraUtils.w(10)).right();
		leftTable.row().width(getLeftTableWidth());
	}

	/**
	 * Remembers the type for refreshItems, then rebuilds the list with an Equip action on each
	 * row.
	 */
	public void showItems(ItemType type, List<Item> inventoryItems) {
		this.type = type;
		itemsList.clear();
		buildItems(inventoryItems);
	}

	/**
	 * A click listener bound to one row's item; getActionName supplies the button text.
	 */
	private abstract class ItemCommand extends OnClickListener {
		private Item item;

		public Item getItem() {
			return item;
		}

		public void setItem(Item item) {
			this.item = item;
		}
		
		public abstract String getActionName();

	}

	private final class EquipItemClickListener extends ItemCommand {
		@Override
		public void onClick(OnClickListener.ClickInfo clickInfo) {
			presenter.equip(getItem());
		}

		@Override
		public String getActionName() {
			return "Equip";
		}
	}

	/**
	 * Same layout as buildDetails, except that Attack and Defense preview the values with the
	 * given item.
	 */
	public void showCompareView(Item item) {
		leftTable.clear();
		PersonDetails details = presenter.getPersonDetails();
		addRowToDetails("Level", getLabelS("" + details.getLevel()));
		addRowToDetails("Experience", getLabelS("" + details.getExperience()));
		addRowToDetails("Next level", getLabelS("" + (details.getNextLevelExperience() - details.getExperience())));

		addRowToDetails("", getLabelS(""));

		addRowToDetails("Attack", getCompareLabelS(details.getBaseDamage(), details.getDamage(), item.getDamage()));
		addRowToDetails("Defense", getCompareLabelS(details.getBaseDefense(), details.getDefense(), item.getDefense()));

		addRowToDetails("", getLabelS(""));

		addRowToDetails("Life", getLabelS((int) details.getLife() + "/" + details.getMaxLife()));

		addRowToDetails("", getLabelS(""));

		addItemRowToDetails("Left hand:", details.getLeftHand());
		addItemRowToDetails("Armor:", details.getArmor());

	}

	/**
	 * When itemValue is above 0, the preview is base plus item, coloured green if higher than
	 * current and red if lower. For example, base 5, current 8 and item 4 show 9 in green. An
	 * itemValue of 0 or below shows the current value unchanged.
	 */
	private Actor getCompareLabelS(long baseValue, long currentValue,
			int itemValue) {
		Actor labelS;
		if (itemValue > 0) {
			long newValue = baseValue + itemValue;
			labelS = getLabelS(newValue + "");
			if (newValue > currentValue) {
				labelS.setColor(0.5f, 1f, 0.5f, 1f);
			} else if (newValue < currentValue) {
				labelS.setColor(1f, 0.5f, 0.5f, 1f);
			}
		} else {
			labelS = getLabelS((currentValue + ""));
		}
		return labelS;
	}

	public void showCrafList(List<Item> items) {
		selectButton(MAKE_BUTTON_NAME);
		itemsList.clear();
		for(Item item:items) {
			// Each row gets its own command, since addRowToInventory sets the row's item on it.
			ItemCommand actionCommand = new ItemCommand() {

				@Override
				public void onClick(OnClickListener.ClickInfo clickInfo) {
					presenter.craft(getItem() );
				}

				@Override
				public String getActionName() {
					return "Create";
				}
			};
			// Uncraftable items still get a row showing their requirements, but no Create button.
			if(presenter.canBeCrafted(item)) {
				this.addRowToInventory(item, true, actionCommand);
			} else {
				this.addRowToInventory(item, true, null);
			}
		}
	}

	/**
	 * Every menu label turns white and the chosen one brown; a text that addButton never
	 * registered makes menu.get return null.
	 */
	public void selectButton(String buttonText) {
		Collection<Label> values = menu.values();
		for (Label label : values) {
			label.setColor(Colors.WHITE);
		}

		menu.get(buttonText).setColor(Colors.BROWN);
	}

	/**
	 * Rebuilds the stats panel from fresh presenter data.
	 */
	public void refreshStats() {
		leftTable.clear();
		buildDetails();
	}

	/**
	 * Asks the presenter again for the last shown type; type stays null until showItems has run.
	 */
	public void refreshItems() {
		presenter.showList(type);
	}
}
