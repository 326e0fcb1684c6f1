/*
 * Lays out a list of actors in one row or column inside a new Group. A Menu is configured by
 * chained calls, and set must come before build. build places the first actor at the start point
 * and each later one next to it, forward or backward depending on reverse.
 */
package com.obdarex.robinso.screen.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.util.List;

public class MenuBuilder {

	private MenuBuilder() {
	}
	public static class Menu {
		private final float xStartPosition;
		private final float yStartPosition;
		private List<? extends Actor> textButtons;
		/**
		 * A null width or height leaves each actor's own size untouched in build.
		 */
		private Integer width;
		private Integer height;
		private boolean vertical;
		private final boolean reverse;

		public Menu(float xStartPosition, float yStartPosition, boolean reverse) {
			this.xStartPosition = xStartPosition;
			this.yStartPosition = yStartPosition;
			this.reverse = reverse;
		}

		public Menu set(List<? extends Actor> textButtons) {
			this.textButtons = textButtons;
			return this;
		}

		public Menu setSize(int width, int height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Menu setVerical(boolean vertical) {
			this.vertical = vertical;
			return this;
		}

		/**
		 * Each step moves by the current actor's size, not the previous one's; with equal heights
		 * of 40, vertical and not reversed, y becomes start, start+40, start+80.
		 */
		public Group build() {
			float xPosition = xStartPosition;
			float yPosition = yStartPosition;
			boolean first = true;
			Group group = new Group();
			for (Actor button : textButtons) {
				if(width!=null) {
					button.setWidth(width);
				}
				if(height!=null) {
					button.setHeight(height);
				}
				if (first) {
					button.setPosition(xPosition, yPosition);
					group.addActor(button);

					first = false;
				} else {
					if (vertical) {
						if(reverse){
							yPosition = yPosition - button.getHeight();
						}else{
							yPosition =  yPosition + button.getHeight();
						}
					} else {
						if(reverse) {
							xPosition = xPosition - button.getWidth();
						}else{
							xPosition = xPosition + button.getWidth();
						}
					}

					button.setPosition(xPosition, yPosition);
					group.addActor(button);
				}

			}
			return group;
		}
		/**
		 * Fractions are truncated, so 12.7 becomes 12.
		 */
		public Menu setSize(float width, float height) {
			this.width = (int) width;
			this.height = (int) height;
			return this;
		}

	}
	public static Menu createMenu(float xStartPosition, int yStartPosition, boolean reverse) {
		return new Menu(xStartPosition, yStartPosition, reverse);
	}

}
