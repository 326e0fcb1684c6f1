/*
 * Builds a Grid of columnCount by rowCount image buttons, 10 by 10 unless setSize says otherwise,
 * each with its own copy of the style set by styleProto. It also registers the collected commands
 * as the grid's click listeners.
 */
package com.obdarex.robinso.screen.ui.grid;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.obdarex.robinso.tool.mvc.Command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GridBuilder {

	private ImageButton.ImageButtonStyle fieldStyle;
	private List<Command> commands = new ArrayList<Command>();
	private int columnCount = 10;
	private int rowCount = 10;

	public GridBuilder addListner(Command command) {
		commands.add(command);
		return this;
	}

	public GridBuilder setSize(int column, int row) {
		this.columnCount = column;
		this.rowCount = row;
		return this;
	}

	public Grid grid() {
		HashMap<Integer, List<ImageButton>> map = new HashMap<Integer, List<ImageButton>>();
		for (int i = 0; i < columnCount; i++) {
			for (int j = 0; j < rowCount; j++) {
				// The copy constructor gives each button a separate style, so changing one cell's
				// texture leaves the others alone; styleProto must be called first.
				ImageButton image = new ImageButton(
						new ImageButton.ImageButtonStyle(fieldStyle));

				if (!map.containsKey(i)) {
					map.put(i, new ArrayList<ImageButton>());
				}

				map.get(i).add(image);
			}
		}
		Grid grid = new Grid(map);
		for (Command command : commands) {
			// Each command must be a Grid.GridOnclickListener, otherwise this cast throws
			// ClassCastException.
			grid.addListener((Grid.GridOnclickListener) command);
		}
		return grid;
	}

	public GridBuilder styleProto(
			ImageButton.ImageButtonStyle fieldStyle) {

		this.fieldStyle = fieldStyle;
		return this;
	}
}
