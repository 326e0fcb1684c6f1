/*
 * Positions a map of image buttons as a grid of square cells on a stage and reports clicks on
 * them. draw must run once first: it sizes, places and adds each button and attaches a click
 * listener. After that, the setters for size, padding and position, and later draw calls, only
 * re-place the buttons through redraw. On touch down every registered GridOnclickListener gets the
 * clicked column and row and then runs with this grid. select and selectAll swap the up texture of
 * one button or of all of them.
 */
package com.obdarex.robinso.screen.ui.grid;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.obdarex.robinso.tool.mvc.Command;
import com.nornevel.engine2d.pools.TexturePool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Grid implements GridDataProvider {

	@Override
	public float getElementSize() {
		return elementSize;
	}

	/**
	 * The grid sets column and row before execute, and the same fields are overwritten on each
	 * click, so read them within execute.
	 */
	public abstract static class GridOnclickListener implements Command<Grid> {
		private Vector2 clickedField;
		int column; // x / column
		int row; // y / row

		private void setClickedField(Vector2 clickedField) {
			this.clickedField = clickedField;
		}

		public Vector2 getClickedField() {
			return clickedField;
		}

		@Override
		public abstract boolean execute(Grid type);

		public int getRow() {
			return row;
		}

		public void setRow(int row) {
			this.row = row;
		}

		public int getColumn() {
			return column;
		}

		public void setColumn(int column) {
			this.column = column;
		}
	}

	private float elementSize;

	private final List<GridOnclickListener> listeners = new ArrayList<GridOnclickListener>();
	private float xStartPos;
	private float yStartPos;
	private int fieldPadding;
	private boolean rendered;

	/**
	 * Keys are column numbers, and each list holds that column's buttons in row order.
	 */
	private final HashMap<Integer, List<ImageButton>> map;

	public Grid(HashMap<Integer, List<ImageButton>> map) {
		this.map = map;
	}

	public boolean isRendered() {
		return rendered;
	}

	public GridDataProvider setFieldSize(float size) {
		this.elementSize = size;
		if (isRendered()) {
			redraw();
		}

		return this;
	}

	public void draw(Stage stage) {

		if (!isRendered()) {
			// The column index x is the position in the map's value iteration, not the key, while
			// y indexes rows within each list.
			List<List<ImageButton>> values = new ArrayList<List<ImageButton>>(
					map.values());

			for (int x = 0; x < values.size(); x++) {
				List<ImageButton> list = values.get(x);
				for (int y = 0; y < list.size(); y++) {
					ImageButton ib = list.get(y);
					ib.setHeight(elementSize);
					ib.setWidth(elementSize);
					ib.setPosition(xStartPos + getPos(x),
							yStartPos + getPos(y));
					// Listeners are attached only here, so repeated draw or redraw calls add no
					// duplicates.
					ib.addListener(getListener(ib, x, y));
					stage.addActor(ib);
				}
			}
			rendered = true;
		} else {
			redraw();
		}

	}

	public void redraw() {

		if (!isRendered()) {
			// Nothing has been placed yet, so there are no buttons on the stage to move.
			throw new UnsupportedOperationException(
					"Render grid first.");
		}
		List<List<ImageButton>> values = new ArrayList<List<ImageButton>>(
				map.values());

		for (int x = 0; x < values.size(); x++) {
			List<ImageButton> list = values.get(x);
			for (int y = 0; y < list.size(); y++) {
				ImageButton ib = list.get(y);
				ib.setHeight(elementSize);
				ib.setWidth(elementSize);
				ib.setPosition(xStartPos + getPos(x), yStartPos + getPos(y));
			}
		}
	}

	private EventListener getListener(ImageButton ib,
			final int column, final int row) {
		return new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x,
					float y, int pointer, int button) {
				for (GridOnclickListener l : listeners) {
					l.setClickedField(new Vector2(column, row));
					l.setColumn(column);
					l.setRow(row);
					l.execute(Grid.this);
				}
				// Returning true claims the touch for this button.
				return true;
			}
		};
	}

	/**
	 * Converts a cell index to an offset from the start: with padding 2 and size 30, index 3 gives
	 * 3 * 32 = 96.
	 */
	private float getPos(int x) {
		return x * (fieldPadding + elementSize);
	}

	public GridDataProvider setPadding(int padding) {
		this.fieldPadding = padding;
		if (isRendered()) {
			redraw();
		}
		return this;
	}

	public GridDataProvider setPosition(float XPos, float yPos) {
		this.xStartPos = XPos;
		this.yStartPos = yPos;
		if (isRendered()) {
			redraw();
		}
		return this;
	}

	public GridDataProvider addListener(GridOnclickListener gridOnclickListener) {
		this.listeners.add(gridOnclickListener);
		return this;
	}

	public GridDataProvider setPosition(Vector2 startPoint) {
		return setPosition(startPoint.x, startPoint.y);
	}

	public ImageButton getFieldImage(int x, int y) {
		// Returns null when the column key is missing or the row is past the end of the list.
		if (map.containsKey(x) && map.get(x).size() > y) {
			return map.get(x).get(y);
		}
		return null;
	}

	public void select(int x, int y, String texture) {
		select(x, y, texture, null);
	}

	public void select(Integer x, Integer y, String texture, Color color) {
		ImageButton fieldImage = getFieldImage(x, y);
		if (fieldImage != null) {
			// Only this button's style is changed; buttons from GridBuilder each hold their own
			// style copy, so other cells keep their texture.
			fieldImage.getStyle().up = TexturePool
					.getDrawable(TexturePool.TexturePack.PACK, texture);
			if (color != null) {
				fieldImage.setColor(color);
			}
		}
	}

	public void selectAll(String texture) {
		selectAll(texture, null);

	}

	@Override
	public Vector2 getPositionOfElement(Integer x, Integer y) {
		ImageButton fieldImage = getFieldImage(x, y);
		// Null when no button exists at that cell; otherwise the button's current stage position,
		// which is only meaningful after draw.
		return fieldImage!=null ? new Vector2(fieldImage.getX(), fieldImage.getY()) : null;
	}

	public void selectAll(String texture, Color color) {
		for (List<ImageButton> iterable_element : map.values()) {
			for (ImageButton f : iterable_element) {
				f.getStyle().up = TexturePool.getDrawable(
						TexturePool.TexturePack.PACK, texture);
				if (color != null) {
					f.setColor(color);
				}
			}
		}

	}
}
