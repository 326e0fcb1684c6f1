/*
 * Base class for monster characters that holds their MonsterDetails and a replaceable Strategy.
 * Each update runs the strategy first and then the inherited Person update. A strategy must
 * therefore be set before the first update, or the call fails with a NullPointerException.
 */
package com.obdarex.robinso.screen.island.monster.domain;

import com.obdarex.robinso.screen.island.domain.Person;
import com.obdarex.robinso.screen.island.domain.monster.Monster;
import com.obdarex.robinso.screen.island.domain.monster.MonsterDetails;
import com.obdarex.robinso.screen.island.domain.monster.Strategy;

public abstract class MonsterObject extends Person implements Monster {

	private MonsterDetails monsterDetails;
	protected Strategy strategy;

	public void setMonsterDetails(MonsterDetails monsterDetails) {
		this.monsterDetails = monsterDetails;
	}

	public Strategy getStrategy() {
		return strategy;
	}

	public void setStrategy(Strategy strategy) {
		this.strategy = strategy;
	}

	public MonsterObject(int personWidth, float movementSpeed) {
		super(personWidth, movementSpeed);
	}

	@Override
	public MonsterDetails getMonsterDetails() {
		return monsterDetails;
	}
	

	@Override
	public void update(float deltaTime) {
		strategy.execute(deltaTime);
		super.update(deltaTime);
	}
}
