/*
 * Lists the task kinds, each building its own message text from the task it is given. Kinds that
 * read getItem need a task with an item set, and kinds that read getMonsterType need a monster
 * type set, or a NullPointerException follows. KILL_MONSTER and GAIN_LEVEL read nothing from the
 * task.
 */
package com.obdarex.robinso.screen.stage.domain;

public enum TaskType {

	PICK_ELEMENTS() {
		@Override
		public String getMesasage(Task task) {
			return "Find " + task.getItem().getName();
		};
	},
	PICK_FROM_MONSTER_ELEMENTS() {
		@Override
		public String getMesasage(Task task) {
			// This reads both the monster type and the item, so a PICK_FROM_MONSTER_ELEMENTS task
			// needs both set.
			return "Get " + task.getMonsterType().getName() + "'s " + task.getItem().getName();
		}
	},
	CREATE_TOOL() {
		@Override
		public String getMesasage(Task task) {
			return "Create " + task.getItem().getName();
		}
	},
	KILL_MONSTER() {
		@Override
		public String getMesasage(Task task) {
			return "Kill monsters";
		}
	},
	KILL_MONSTER_TYPE() {
		@Override
		public String getMesasage(Task task) {
			return "Kill " + task.getMonsterType().getName() + " monsters";
		}
	},
	SURRVIVE_NIGHT_WITH_TOOL_EQUIPED() {
		@Override
		public String getMesasage(Task task) {
			return "Spend night  equiped with " + task.getItem().getName();
		}
	},
	GAIN_LEVEL() {
		@Override
		public String getMesasage(Task task) {
			return "Gain level";
		}
	},
	USE_TOOL_TIMES() {
		@Override
		public String getMesasage(Task task) {
			return "Use " + task.getItem().getName();
		}
	},
	EQUIP_ITEM() {
		@Override
		public String getMesasage(Task task) {
			return "Equip " + task.getItem().getName();
		}
	};

	public abstract String getMesasage(Task task);

}
