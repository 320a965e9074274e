/*
 * Takes the colour picker's result and uses activity.useSecondColor to choose where it goes. The
 * colour is written to SharedPreferences under color_2 or color_1. Only a color_1 pick is also
 * applied straight to the collage view's paint. Subclasses override onOk and pass null prefs,
 * which this onOk would need.
 */
package com.libs.points;

import android.content.SharedPreferences;

import yuku.ambilwarna.AmbilWarnaDialog;

/** Saves the picked colour: the drawing colour (color_1), or the text panel's (color_2). */
public class PaintColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final Activity_Main1 activity;
	private final SharedPreferences prefs;

	public PaintColorPickedListener(Activity_Main1 activity, SharedPreferences prefs) {
		this.activity = activity;
		this.prefs = prefs;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// color_2 is only stored here; TextInputWatcher reads it back on each edit of the text
		// field.
		if (activity.useSecondColor) {
			prefs.edit().putInt("color_2", color).apply();
		} else {
			prefs.edit().putInt("color_1", color).apply();
			activity.collageView.setPaintColor(color);
		}
	}

	/**
	 * Cancel leaves the earlier colour and the preferences as they were.
	 */
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
