/*
 * Drives the in-game inventory and crafting menu. The constructor fills the wired services,
 * registers with the event bus and creates the inventory view that calls back into this presenter.
 * Opening the inventory or crafting screen pauses the game through the bus, and closing it
 * continues the game. The crafting list merges the service's craftable items with the current
 * mission's target item. Equipping puts an item into the person's armor or left-hand slot,
 * publishes events and refreshes the view. setGameMenuView must be called before mission or view
 * events arrive, because those handlers dereference gameMenuView.
 */
package com.obdarex.robinso.screen.island.inventory.presenter;

import static com.obdarex.robinso.screen.island.inventory.domain.ItemType.ARMOR;
import static com.obdarex.robinso.screen.island.inventory.domain.ItemType.WEAPON;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.obdarex.robinso.screen.ApplicationContext;
import com.obdarex.robinso.screen.island.domain.PersonDetails;
import com.obdarex.robinso.screen.island.inventory.domain.Item;
import com.obdarex.robinso.screen.island.inventory.domain.ItemModifier;
import com.obdarex.robinso.screen.island.inventory.domain.ItemType;
import com.obdarex.robinso.screen.island.inventory.factory.ItemFactory;
import com.obdarex.robinso.screen.island.inventory.service.InventoryService;
import com.obdarex.robinso.screen.island.inventory.view.InventoryView;
import com.obdarex.robinso.screen.island.service.GameService;
import com.obdarex.robinso.screen.island.ui.character.GameMenuView;
import com.obdarex.robinso.screen.island.ui.event.ViewCompletedEvent;
import com.obdarex.robinso.screen.island.utils.EventFactory;
import com.obdarex.robinso.screen.stage.domain.Task;
import com.obdarex.robinso.screen.stage.domain.TaskType;
import com.obdarex.robinso.screen.stage.service.MissionStateChanged;
import com.obdarex.robinso.screen.stage.service.MissionsService;
import com.nornevel.bus.EventBus;
import com.nornevel.bus.Subscribe;
import com.nornevel.di.annotation.Wire;
import com.nornevel.mvp.IPresenter;

import java.util.List;

public class GameMenuPresenter implements IPresenter {

	@Wire
	private Stage stage;

	@Wire
	private GameService gameService;

	@Wire
	private InventoryService inventoryService;

	@Wire
	private MissionsService missionsService;

	private InventoryView inventoryView;

	private GameMenuView gameMenuView;

	public GameMenuPresenter() {
		ApplicationContext.inject(this);
		EventBus.subscribe(this);
		inventoryView = new InventoryView(this);
	}

	@Override
	public void init() {

	}

	/**
	 * Highlights the craft button while the first-create-tool step is active and the inventory
	 * button while the first-equip step is active. Both can happen in the same call.
	 */
	@Subscribe
	public void onMissionStateChanged(MissionStateChanged ev) {

		if (missionsService.isFirstCreateTool()) {
			gameMenuView.getButtonsView().tinglingCraftButton(true);
		}

		if (missionsService.isFirstEquipTool()) {
			gameMenuView.getButtonsView().tinglingInventoryButton(true);
		}
	}

	@Subscribe
	public void onViewCompleted(ViewCompletedEvent ev) {

		if (missionsService.isFirstCreateTool()) {
			gameMenuView.getButtonsView().tinglingCraftButton(true);
		}
	}

	/**
	 * Always opens on the weapon tab: that tab's button is selected and only weapon items are
	 * shown.
	 */
	public void showInventory() {
		EventBus.inform(EventFactory.pauseGame());
		inventoryView.dispaly(stage);
		inventoryView.selectButton(WEAPON.name());
		inventoryView.showItems(WEAPON, inventoryService.getItems(WEAPON));
	}

	/**
	 * After the list is shown, the first-create-tool step is marked as displayed with the missions
	 * service.
	 */
	public void showCraft() {
		EventBus.inform(EventFactory.pauseGame());
		inventoryView.dispaly(stage);
		displayCraftList();

		if (missionsService.isFirstCreateTool()) {
			missionsService.firstCreateToolDisplayed();
		}
	}

	public PersonDetails getPersonDetails() {
		return gameService.getPersonDetails();
	}

	public List<Item> getInventoryItems() {
		return inventoryService.getItems();
	}

	public void closeInventory() {
		EventBus.inform(EventFactory.continueGame());
		inventoryView.remove();
	}

	/**
	 * If the current mission is finished, there is no target item, and currentTask is only
	 * dereferenced when it is not finished. For a CREATE_TOOL task, every craftable item of the
	 * same type as the target is dropped, and a fresh target item is appended at the end. This way
	 * the target appears once, even when it can't be crafted yet. Example: craftable [STICK, X]
	 * with target STONE_HAMMER gives [STICK, X, STONE_HAMMER]. With target STICK it gives [X,
	 * STICK].
	 */
	public void displayCraftList() {
		List<Item> itemsToCraft = inventoryService.getItemsToCraft();

		Task currentTask = missionsService.getCurrentTask();
		ItemModifier item = missionsService.getCurrentMission().isFinished() ? null : currentTask.getItem();
		Item toCraftItem = item == null ? null : ItemFactory.createItem(item);
		if (toCraftItem != null) {

			if (currentTask.getType() == TaskType.CREATE_TOOL) {
				itemsToCraft = FluentIterable.from(itemsToCraft)
				        .filter(new Predicate<Item>() {
					        @Override
					        public boolean apply(Item input) {
						        return toCraftItem.getType() != input.getType();
					        }
				        })
				        .append(toCraftItem)
				        .toList();
			}
		}

		inventoryView.showCrafList(itemsToCraft);
	}

	public boolean canBeCrafted(Item item) {
		return inventoryService.canBeCrafted(item);
	}

	/**
	 * A null type shows every inventory item, the same as showAllItems.
	 */
	public void showList(ItemType type) {
		List<Item> items;
		if (type != null) {
			items = inventoryService.getItems(type);
		} else {
			items = inventoryService.getItems();
		}
		inventoryView.showItems(type, items);
	}

	public void itemSelected(Item item) {
		inventoryView.showCompareView(item);
	}

	/**
	 * Only equipable items are handled. The item's flag is cleared first, and only the armor or
	 * weapon branch sets it back to true, after the service has unequipped that type. The armor
	 * branch puts the item in the armor slot, and the weapon branch in the left hand.
	 */
	public void equip(Item item) {

		if (item.isEquipable()) {
			PersonDetails personDetails = gameService.getPersonDetails();

			item.setEquiped(false);

			if (ARMOR.equals(item.getItemType())) {

				inventoryService.unEquipItem(ARMOR);
				personDetails.setArmor(item);
				item.setEquiped(true);

				EventBus.inform(new ArmorEquipedEvent());
			}

			if (WEAPON.equals(item.getItemType())) {

				inventoryService.unEquipItem(WEAPON);

				personDetails.setLeftHand(item);
				item.setEquiped(true);
			}

			// Published for every equipable item after the type-specific steps, so equipping armor
			// gives ArmorEquipedEvent followed by ItemEquipedEvent.
			EventBus.inform(new ItemEquipedEvent(item));

			inventoryView.refreshStats();
			inventoryView.refreshItems();
		}
	}

	/**
	 * The crafting list is rebuilt from the service after crafting, so it shows the inventory as
	 * it is after the materials are used.
	 */
	public void craft(Item item) {
		inventoryService.craft(item);
		EventBus.inform(new CraftedItemEvent(item));
		displayCraftList();
	}

	@Override
	public void clean() {
	}

	public void showAllItems() {
		inventoryView.showItems(null, getInventoryItems());
	}

	/**
	 * The mission and view event handlers read this field, so it must be set before those events
	 * are published.
	 */
	public void setGameMenuView(GameMenuView gameMenuView) {
		this.gameMenuView = gameMenuView;

	}
}
