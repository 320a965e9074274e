/*
 * Reuses ColorGridAdapter's grid with a fixed list of ten background colours, and routes a tap to
 * onTextBackgroundSelected. label compares parsed ints, so the two special entries match whatever
 * the letter case of the hex strings.
 */
package com.libs.points;

import android.content.Context;
import android.graphics.Color;

/** The text background swatches: #f2f1f0 ("Pick") opens the colour picker, #123123 ("None") clears it. */
public class SwatchAdapter extends ColorGridAdapter {
	/**
	 * Index 0 is the picker entry and index 1 the clearing entry; the rest are plain colours, with
	 * index 7 being #2196F3.
	 */
	private static final String[] BACKGROUNDS = { "#F2F1F0", "#123123", "#FFFFFF", "#000000", "#F31919", "#FFEB3B",
			"#4CAF50", "#2196F3", "#9C27B0", "#FF9800" };

	public SwatchAdapter(Context context, ColorPickListener listener) {
		super(context, listener, BACKGROUNDS);
	}

	@Override
	String label(int color) {
		return color == Color.parseColor("#F2F1F0") ? "Pick" : color == Color.parseColor("#123123") ? "None" : "";
	}

	@Override
	void pick(int color) {
		listener.onTextBackgroundSelected(color);
	}
}
