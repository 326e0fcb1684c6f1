/*
 * Persisted player statistics: life, hunger and energy with their caps, level and experience, base
 * damage and defense, equipped items and fishing progress. The add helper clamps a stat into [min,
 * max] and can throw GameOverException tagged with the stat's name; life uses it with game over
 * and energy without. Hunger has its own check, which ends the game once hunger exceeds its cap.
 * Effective damage, defense and the character model are worked out from the equipped items each
 * time they are read.
 */
package com.obdarex.robinso.screen.island.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.obdarex.robinso.domain.Domain;
import com.obdarex.robinso.screen.island.inventory.domain.ArmorType;
import com.obdarex.robinso.screen.island.inventory.domain.CharacterModel;
import com.obdarex.robinso.screen.island.inventory.domain.Item;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@DatabaseTable(tableName = "person_details")
@ToString
public class PersonDetails extends Domain {

    private static final String ENERGY_TAG = "energy";
    private static final String HUNGER_TAG = "hunger";
    private static final String LIFE_TAG = "life";

    /**
     * actual life amount
     */
    @Getter
    @DatabaseField
    private float life = 100;
    @Getter
    @DatabaseField
    private int maxLife = 100;

    /**
     * actual hunger amount
     */
    @Getter
    @DatabaseField
    private int hunger = 0;
    @Getter
    @DatabaseField
    private int maxHunger = 100;

    /**
     * Actual energy amount
     */
    @Getter
    @DatabaseField
    private int energy = 100;
    @Getter
    @DatabaseField
    private int maxEnergy = 100;

    @Getter
    @Setter
    @DatabaseField
    private PersonDetailsState state;

    @Getter
    @Setter
    @DatabaseField
    private int level;

    @Setter
    @DatabaseField
    private int damage;

    @Setter
    @DatabaseField
    private int defense;

    @Getter
    @Setter
    @DatabaseField
    private long experience;

    @Getter
    @Setter
    @DatabaseField
    private long nextLevelExperience;

    @Getter
    private Item leftHand; // weapon

    @Getter
    private Item rightHand;

    @Getter
    private Item armor; // clothes

    @Setter
    @Getter
    private Item helm; // helmet

    /**
     * Fishing values are set in the constructor, and only fishingLevel changes afterwards, through
     * addFishingLevel; none of these fields carries a DatabaseField annotation.
     */
    @Getter
    private int fishingExperience;

    @Getter
    private int maxFishingExperience;

    @Getter
    private int fishingLevel;

    @Getter
    private int maxFishingLevel;

    @Getter
    private CharacterModel characterModel;

    public PersonDetails() {
	state = PersonDetailsState.NORMAL;
	level = 1;
	damage = 10;
	defense = 10;
	experience = 0;
	nextLevelExperience = 100;

	fishingExperience = 0;
	maxFishingExperience = 1;
	fishingLevel = 1;
	maxFishingLevel = 10;

	characterModel = CharacterModel.FARMER;
    }

    public enum PersonDetailsState {
	SLEEP, NORMAL, STAND
    }

    /**
     * Clamps amount + toBeAdded into [min, max], and reaching min counts as running out. For
     * example, life 5 plus -5 gives 0 and, when isGameOver is set, throws GameOverException(tag);
     * the caller's field then keeps its old value because the assignment never happens.
     */
    private float add(float amount, int max, int min, float toBeAdded, boolean isGameOver, String tag) {
	float result = amount + toBeAdded;
	if (result <= min) {
	    result = min;
	    if (isGameOver) {
		throw new GameOverException(tag);
	    }
	} else if (result > max) {
	    result = max;
	}
	return result;
    }

    private float add(float amount, int max, int min, float toBeAdded, String tag) {
	return add(amount, max, min, toBeAdded, true, tag);
    }

    public void addFishingLevel(int amount) {
	this.fishingLevel += amount;
    }

    public void addEnergy(int amount) {
	// Clamps to [0, maxEnergy] without ending the game, and casts the float result back to int.
	energy = (int) add(energy, maxEnergy, 0, amount, false, ENERGY_TAG);
    }

    /**
     * Hunger grows toward maxHunger: 95 + 10 with a cap of 100 stores 100 and throws
     * GameOverException tagged hunger, while reaching exactly 100 does not. Negative results clamp
     * to 0.
     */
    public void addHunger(int amount) {
	hunger += amount;
	if (hunger > maxHunger) {
	    hunger = maxHunger;
	    throw new GameOverException(HUNGER_TAG);
	} else {
	    if (hunger < 0) {
		hunger = 0;
	    }
	}
    }

    public void addLife(float amount) {
	life = add(life, maxLife, 0, amount, LIFE_TAG);
    }

    public boolean hasEnergy(long expectedAmount) {
	// Strict comparison, so energy equal to the expected amount returns false.
	return energy > expectedAmount;
    }

    public void addExperience(int amount) {
	experience += amount;
    }

    /**
     * Raises both caps by 20, refills life and energy to the new caps and adds 3 base damage. The
     * threshold grows by the old level times 500, because level is incremented afterwards: from
     * level 1 with threshold 100 it becomes 600, then 1600 at the next call.
     */
    public void levelUp() {
	maxLife += 20;
	life = maxLife;
	maxEnergy += 20;
	energy = maxEnergy;
	nextLevelExperience += (getLevel() * 500);
	level++;
	damage += 3;
    }

    public long getBaseDamage() {
	return damage;
    }

    /**
     * Adds only the left-hand item's damage to the base; the right hand and armor add nothing
     * here.
     */
    public long getDamage() {
	long tmpDamage = damage;
	if (leftHand != null) {
	    tmpDamage += leftHand.getDamage();
	}
	return tmpDamage;
    }

    /**
     * Adds only the armor's defense to the base; the helm is not counted.
     */
    public long getDefense() {
	long tmpDefense = defense;
	if (armor != null) {
	    tmpDefense += armor.getDefense();
	}
	return tmpDefense;
    }

    public long getBaseDefense() {
	return defense;
    }

    /**
     * Clears the equipped flag on the item being replaced; the new item's flag is left to the
     * caller.
     */
    public void setLeftHand(Item leftHand) {
	unequip(this.leftHand);
	this.leftHand = leftHand;
    }

    private void unequip(Item item) {
	if (item != null) {
	    item.setEquiped(false);
	}
    }

    public void setRightHand(Item rightHand) {
	unequip(this.rightHand);
	this.rightHand = rightHand;
    }

    public void setArmor(Item armor) {
	unequip(this.armor);
	this.armor = armor;
    }

    /**
     * Armor overrides the stored model: the armor's type is cast to ArmorType, so any armor item
     * must have an ArmorType type. Without armor, the model set in the constructor applies.
     */
    public CharacterModel getCharacterModel() {
	CharacterModel characterModel;
	if (armor != null) {
	    ArmorType type = (ArmorType) armor.getType();
	    characterModel = type.getCharacterModel();
	} else {
	    characterModel = this.characterModel;
	}
	return characterModel;
    }

}
