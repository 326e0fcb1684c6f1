/*
 * Builds the fixed mission lists: five island stages and three cave stages, each a StageInfoDTO
 * holding tasks made by the static MissionFactory helpers. The island stages share one TaskBuilder
 * whose monster list and price persist from one mission_ method to the next, so getMissions must
 * call them in this order. The cave stages are built from explicit monster lists. Prices are
 * passed as PriceGenerator suppliers rather than fixed materials, so the material is drawn only
 * when something calls get().
 */
package com.obdarex.robinso.screen.stage.service.stages;

import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.domain.monster.MonsterType;
import com.obdarex.robinso.screen.island.inventory.domain.ArmorType;
import com.obdarex.robinso.screen.island.inventory.domain.PremitiveCraftingMaterial;
import com.obdarex.robinso.screen.island.inventory.domain.Weapon;
import com.obdarex.robinso.screen.island.map.domain.Map;
import com.obdarex.robinso.screen.stage.domain.StageInfoDTO;
import com.obdarex.robinso.screen.stage.domain.StageInfoFactory;

import java.util.ArrayList;
import java.util.List;

import static com.obdarex.robinso.screen.island.domain.monster.MonsterType.BETTLE;
import static com.obdarex.robinso.screen.island.domain.monster.MonsterType.IMP;
import static com.obdarex.robinso.screen.stage.service.MissionFactory.bugs;
import static com.obdarex.robinso.screen.stage.service.MissionFactory.create;
import static com.obdarex.robinso.screen.stage.service.MissionFactory.createItemTask;
import static com.obdarex.robinso.screen.stage.service.MissionFactory.drop;
import static com.obdarex.robinso.screen.stage.service.MissionFactory.killMonsters;
import static com.obdarex.robinso.screen.stage.service.MissionFactory.monster;
import static com.obdarex.robinso.screen.stage.service.MissionFactory.pickElements;
import static com.obdarex.robinso.screen.stage.service.MissionFactory.pickItemFromMonsters;
import static com.obdarex.robinso.screen.stage.service.stages.PriceGenerator.DEFAULT_PRICES;
import static com.obdarex.robinso.screen.stage.service.stages.PriceGenerator.PRICE_WITH_PELT_WOOL_STONE;
import static com.obdarex.robinso.screen.stage.service.stages.PriceGenerator.defaultPrices;
import static com.obdarex.robinso.screen.stage.service.stages.PriceGenerator.priceWithPeltWoolStone;
import static java.util.Arrays.asList;

public class IslandStageMissionFactory {

	/**
	 * Stages are appended in call order, so the list holds stages 1 to 5 in that order. The
	 * builder starts with one beetle (1, 20) and no price; mission_2 is the first to build from
	 * it, and mission_3 and the later methods each reset its monsters with withMonsters.
	 * Reordering these calls changes which monsters and price each task sees.
	 */
	public static List<StageInfoDTO> getMissions() {
		List<StageInfoDTO> stages = new ArrayList<>();
		TaskBuilder b = new TaskBuilder();
		b.withMonsters(MonsterType.BETTLE, 1, 20);
		mission_1(stages);
		mission_2(stages, b);
		mission_3(stages, b);
		mission_4(stages, b);
		mission_5(stages, b);
		return stages;
	}

	/**
	 * Arguments are evaluated left to right, so the stone-hammer and coal tasks both use the one
	 * getMonsters5 list. The kill task is built only after withMonsters has reset the builder to a
	 * single wolf (6, 20), and it takes the coal, stone and metal price set two lines above.
	 */
	private static void mission_5(List<StageInfoDTO> stages, TaskBuilder b) {
		b.withMonsters(MonsterType.IMP, 4, 20);
		b.setPrice(PriceGenerator.PRICES_WITH_COAL_STONE_METAL);
		List<MonsterDetails> monstersStage5 = getMonsters5();
		stages.add(StageInfoFactory.newStage(5, Map.ISLAND,
				create(createItemTask(Weapon.STONE_HAMMER, monstersStage5, priceWithPeltWoolStone()),
						pickElements(PremitiveCraftingMaterial.COAL, 20, monstersStage5,
								PriceGenerator.PRICES_WITH_COAL_STONE_METAL),
						b.withMonsters(MonsterType.WOLF, 6, 20).buildKillMonster(MonsterType.WOLF, 20))));
	}

	/**
	 * The chain resets the builder to a wolf (4, 20) plus an imp (4, 30) with pelt, wool and stone
	 * prices, then builds a task to kill 50 wolves. That state stays in the builder after this
	 * call returns.
	 */
	private static void mission_4(List<StageInfoDTO> stages, TaskBuilder b) {
		stages.add(StageInfoFactory.newStage(4, Map.ISLAND,
				create(b.withMonsters(MonsterType.WOLF, 4, 20).andWithMonsters(MonsterType.IMP, 4, 30)
						.setPrice(PRICE_WITH_PELT_WOOL_STONE).buildKillMonster(MonsterType.WOLF, 50),
						createItemTask(ArmorType.CLOTH_BETTER, getMonsters5(), priceWithPeltWoolStone()))));
	}

	/**
	 * Both tasks carry explicit monster lists instead of the builder's. The pelt task asks for 5
	 * pelts from wolves, and the cloth task's list repeats the same beetle and wolf drops with
	 * larger values, e.g. wool 0.05 becomes 0.5.
	 */
	private static void mission_3(List<StageInfoDTO> stages, TaskBuilder b) {
		b.withMonsters(MonsterType.WOLF, 3, 30);
		stages.add(StageInfoFactory
				.newStage(3, Map.ISLAND,
						create(pickItemFromMonsters(MonsterType.WOLF, PremitiveCraftingMaterial.PELT, 5,
								asList(monster(2, MonsterType.BETTLE, asList(drop(0.05f, PremitiveCraftingMaterial.WOOL))),
										monster(3, MonsterType.WOLF, asList(drop(0.2f, PremitiveCraftingMaterial.PELT),
												drop(0.1f, PremitiveCraftingMaterial.FANGS)))),
								PriceGenerator.pricesWithCoalWoodStone()),
								createItemTask(ArmorType.CLOTH_BETTER,
										asList(monster(3, MonsterType.BETTLE, asList(drop(0.5f, PremitiveCraftingMaterial.WOOL))),
												monster(4, MonsterType.WOLF, asList(drop(0.4f, PremitiveCraftingMaterial.PELT),
														drop(0.2f, PremitiveCraftingMaterial.FANGS)))),
										PriceGenerator.pricesWithCoalWoodStone()))));
	}

	/**
	 * All three tasks come from the builder and share the beetle set in getMissions.
	 * DEFAULT_PRICES has to be set here because the builder starts with a null price.
	 */
	private static void mission_2(List<StageInfoDTO> stages, TaskBuilder b) {
		b.setPrice(DEFAULT_PRICES);
		stages.add(StageInfoFactory.newStage(2, Map.ISLAND,
				create(b.buildCreateItemTask(Weapon.STICK), b.buildEquipItem(Weapon.STICK), b.buildKillMonster(MonsterType.BETTLE, 50))));
	}

	/**
	 * Stage 1 asks for 5 wood and 5 stone against the bugs() monster list, using the wood-or-stone
	 * default price supplier.
	 */
	private static void mission_1(List<StageInfoDTO> stages) {
		stages.add(StageInfoFactory.newStage(1, Map.ISLAND,
				create(pickElements(PremitiveCraftingMaterial.WOOD, 5, bugs(), defaultPrices()),
						pickElements(PremitiveCraftingMaterial.STONE, 5, bugs(), defaultPrices()))));
	}

	/**
	 * A new list is built on each call, so mission_4 and mission_5 each get their own; within
	 * mission_5 one list is shared by two tasks.
	 */
	private static List<MonsterDetails> getMonsters5() {
		return asList(monster(5, MonsterType.WOLF,
				asList(drop(0.1f, PremitiveCraftingMaterial.FANGS), drop(0.3f, PremitiveCraftingMaterial.COAL),
						drop(0.3f, PremitiveCraftingMaterial.PELT))),
				monster(6, MonsterType.IMP, asList(drop(0.3f, PremitiveCraftingMaterial.FUR),
						drop(0.5f, PremitiveCraftingMaterial.COAL), drop(0.05f, PremitiveCraftingMaterial.DRAGON_FANGS))),
				monster(3, MonsterType.BETTLE, asList(drop(0.2f, PremitiveCraftingMaterial.COAL))));
	}

	/**
	 * Cave stages are numbered 6 to 8, continuing the island count. Stage 6 kills 10 beetles and
	 * crafts a metal hammer; stage 7 mixes beetles and imps, and its katana task draws on the
	 * stage-6 list; stage 8 is one task to kill 5 imps.
	 */
	public static List<StageInfoDTO> getCaveMission() {
		List<StageInfoDTO> stages = new ArrayList<>();
		TaskBuilder b = new TaskBuilder();
		b.withMonsters(MonsterType.BETTLE, 5, 40);
		// Shared by both stage-6 tasks and reused by the katana task of stage 7.
		List<MonsterDetails> momsters = asList(
				monster(7, MonsterType.BETTLE, asList(drop(0.4f, PremitiveCraftingMaterial.METAL))));
		stages.add(StageInfoFactory.newStage(6, Map.CAVE, create(
				killMonsters(MonsterType.BETTLE, 10, momsters, PriceGenerator.pricesWithCoalWoodStone()),
				createItemTask(Weapon.METAL_HAMMER, momsters, PriceGenerator.pricesWithCoalStoneMetal()))));

		List<MonsterDetails> monsters2 = asList(
				monster(7, BETTLE, asList(drop(0.4f, PremitiveCraftingMaterial.METAL))),
				monster(10, IMP, asList(drop(0.4f, PremitiveCraftingMaterial.METAL))));

		stages.add(StageInfoFactory.newStage(7, Map.CAVE,
				create(killMonsters(BETTLE, 10, monsters2, PriceGenerator.pricesWithCoalStoneMetal()),
						createItemTask(Weapon.KATANA, momsters, PriceGenerator.pricesWithCoalWoodStone()),
						killMonsters(IMP, 10, monsters2, PriceGenerator.pricesWithCoalStoneMetal()))));

		stages.add(StageInfoFactory.newStage(8, Map.CAVE, create(
				killMonsters(IMP, 5, asList(monster(6, IMP, asList(drop(0.4f, PremitiveCraftingMaterial.METAL)))),
						PriceGenerator.pricesWithCoalStoneMetal()))));
		return stages;
	}

}
