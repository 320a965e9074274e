/*
 * Builds a FontGridAdapter over the activity's font assets, with the activity as listener, and
 * passes fontGrid to KeyboardClickListener.showOnly.
 */
package com.libs.points;

import android.view.View;

/** Shows the grid of the 13 fonts. */
public class TextFontClickListener implements View.OnClickListener {
	private final Activity_Main1 activity;

	public TextFontClickListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.fontAdapter = new FontGridAdapter(activity, activity.fontAssets, activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
		KeyboardClickListener.showOnly(activity, activity.fontGrid);
	}
}
