package com.obdarex.robinso.tool;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

public final class AnimationUtils {

	private AnimationUtils(){}
	
	/**
	 * regions.length is passed as cols and bounds the outer loop. Two arrays of 3 give rows=3,
	 * cols=2 and flatten as [0][0],[0][1],[0][2],[1][0]. An empty grid throws on regions[0].
	 */
	public static TextureRegion[] pack(TextureRegion[][] regions)
	{
		return pack(regions, regions[0].length, regions.length);
	}
	
	/**
	 * cols must not exceed the outer length and rows the inner length, or indexing throws.
	 */
	public static TextureRegion[] pack(TextureRegion[][] regions, int rows, int cols)
	{
		TextureRegion[] tiles = new TextureRegion[rows * cols];
		int index = 0;
		for (int i = 0; i < cols; i++)
		{
		    for (int j = 0; j < rows; j++)
		    {
		        tiles[index++] = regions[i][j];
		    }
		}
		
		return tiles;
	}
	
	/**
	 * return array of integers with frames specified as indexes in first row modified by given modifier
	 * 
	 * example: 
	 * 	buildFrameIndex(1, new int[]{0, 1, 2} ,8) returns Integers[] frames = {8, 9, 10};
	 * 
	 * @param modifier number that will multiple by numberOfFramesInRow and increment each frame
	 * @param framesIndexesFromFirstRow array of integers of your frames (for row = 0)
	 * @param numberOfFramesInRow number of frames in one row - required to calculate values
	 * @return array of integers
	 */
	public static Integer[] buildFrameIndex(int modifier, int[] framesIndexesFromFirstRow, int numberOfFramesInRow){
		// An empty input gives an empty array.
		int add = modifier * numberOfFramesInRow;
		List<Integer> frameIndexes = new ArrayList<Integer>();
		
		for(int i : framesIndexesFromFirstRow){
			frameIndexes.add(i + add);
		}
		
		return frameIndexes.toArray(new Integer[0]);
	}
	
	/**
	 * The whole texture is split on every call. split gives [row][col] from the top, so frameIndex
	 * counts left to right, then down. Partial edge tiles are dropped.
	 */
	public static TextureRegion getFrame(Texture texture, int moodelFrameWidth, int modelFrameHeight, int frameIndex) {
		TextureRegion[][] split = new TextureRegion(texture).split(moodelFrameWidth, modelFrameHeight);
		int rows =split.length;
		int cols = split[0].length;
		 
		TextureRegion[] pack = AnimationUtils.pack(split, cols, rows);
		return pack[frameIndex];
	}

	/**
	 * Reverses every consecutive group of count indexes; trailing indexes
	 * that do not fill a whole group are dropped.
	 */
	public static int[] wspakPerCount(int[] indexes, int count) {

		int[] result = new int[]{};
		// Integer division drops the remainder and a count of 0 throws. Example: {1,2,3,4,5} with
		// count 2 gives {2,1,4,3}.
		for(int i = 0; i < indexes.length / count; i++){
			int[] subArray = ArrayUtils.subarray(indexes, i * count, (i + 1)* count);
			ArrayUtils.reverse(subArray);
			result = ArrayUtils.addAll(result, subArray);
		}
		return result;
	}

}
