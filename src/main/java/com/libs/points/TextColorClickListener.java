/*
 * Builds a new ColorGridAdapter on every click, with the activity as its listener, puts it in
 * colorGrid and passes that grid to KeyboardClickListener.showOnly.
 */
package com.libs.points;

import android.view.View;

/** Shows the grid of text colours. */
public class TextColorClickListener implements View.OnClickListener {
	private final Activity_Main1 activity;

	public TextColorClickListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.colorAdapter = new ColorGridAdapter(activity, activity);
		activity.colorGrid.setAdapter(activity.colorAdapter);
		KeyboardClickListener.showOnly(activity, activity.colorGrid);
	}
}
