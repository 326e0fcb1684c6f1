package com.nornevel.engine2d.domain;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.nornevel.engine2d.pools.TexturePool;

import java.util.List;

/**
 * A static map object of one type, with the actions the hero can run on it.
 */
public class GameObject extends AnimatedObject {

	private final GameObjectType type;
	private final List<GameObjectAction> actions;

	/**
	 * Builds the sprite with build(type); type may be null.
	 */
	public GameObject(GameObjectType type, List<GameObjectAction> actions) {
		this.type = type;
		this.actions = actions;
		build(type);
	}

	/**
	 * Default look: pic/objects/<type in lower case>.png sized type.width x type.height. A null
	 * type keeps the empty sprite.
	 */
	protected void build(GameObjectType type) {
		if (type != null) {
			Sprite sprite = new Sprite(TexturePool.getTexture("pic/objects/" + type.name().toLowerCase() + ".png"));
			sprite.setSize(type.width, type.height);
			setSprite(sprite);
		}
	}

	public GameObjectType getType() {
		return type;
	}

	public List<GameObjectAction> getActions() {
		return actions;
	}

}
