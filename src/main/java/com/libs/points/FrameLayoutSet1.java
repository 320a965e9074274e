/*
 * Derives every frame's slot outlines at run time from its position in LinearLayoutBinder.FRAMES
 * instead of storing them. The category gives the slot count, and the variant picks the grid
 * orientation and the border. getCenterPoints averages opposite corners of each outline, and the
 * collage view maps those centres to screen pixels.
 */
package com.libs.points;

import com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor.R;

/**
 * Frames of category 0, and the slot geometry that every category's set shares. Each frame of
 * category c (FrameLayoutSet(c + 1)) has c + 1 rectangular slots laid out in a grid on a
 * FRAME_SIZE square image; the second frame of a category swaps rows and columns and leaves a
 * wider border. All values are in the frame image's pixels, slot 1 first.
 */
public class FrameLayoutSet1 {
	static final int FRAME_SIZE = 300;
	private static final float GAP = 8;

	public static int[] textureIcons = { R.drawable.image_texture_1, R.drawable.image_texture_2,
			R.drawable.image_texture_3, R.drawable.txt_btn_12 };

	/** The centre of each slot of the frame. */
	public float[][] getCenterPoints(int frame) {
		float[][][] outlines = getPathPoints(frame);
		float[][] centers = new float[outlines.length][];
		for (int i = 0; i < outlines.length; i++) {
			// Corners 0 and 2 are top left and bottom right, so their midpoint is the slot centre.
			centers[i] = new float[] { (outlines[i][0][0] + outlines[i][2][0]) / 2, (outlines[i][0][1] + outlines[i][2][1]) / 2 };
		}
		return centers;
	}

	/** The outline of each slot of the frame: its corners, clockwise from the top left. */
	public static float[][][] getPathPoints(int frame) {
		for (int category = 0; category < LinearLayoutBinder.FRAMES.length; category++) {
			for (int variant = 0; variant < LinearLayoutBinder.FRAMES[category].length; variant++) {
				if (LinearLayoutBinder.FRAMES[category][variant] == frame) {
					return slotOutlines(category + 1, variant);
				}
			}
		}
		// An id not in the table throws, so callers must pass a frame from FRAMES.
		throw new IllegalArgumentException("Not a frame: " + frame);
	}

	static float[][][] slotOutlines(int count, int variant) {
		// For 5 slots: columns = ceil(sqrt 5) = 3 and rows = (5+2)/3 = 2, so the last row is
		// partly empty; variant 1 turns this into 2 columns by 3 rows.
		int columns = (int) Math.ceil(Math.sqrt(count));
		int rows = (count + columns - 1) / columns;
		if (variant == 1) {
			int swap = columns;
			columns = rows;
			rows = swap;
		}
		float border = variant == 1 ? 36 : 16;
		float cellWidth = (FRAME_SIZE - 2 * border) / columns;
		float cellHeight = (FRAME_SIZE - 2 * border) / rows;
		float[][][] outlines = new float[count][][];
		for (int i = 0; i < count; i++) {
			// Variant 0 with 4 slots: cells are (300-32)/2 = 134 wide, so slot 1 spans 20..146
			// after half the gap on each side.
			float left = border + (i % columns) * cellWidth + GAP / 2;
			float top = border + (i / columns) * cellHeight + GAP / 2;
			float right = left + cellWidth - GAP;
			float bottom = top + cellHeight - GAP;
			outlines[i] = new float[][] { { left, top }, { right, top }, { right, bottom }, { left, bottom } };
		}
		return outlines;
	}
}
