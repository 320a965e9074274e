/*
 * Installs a new SwatchAdapter, with the activity as its listener, into colorGrid2 on each click,
 * and passes colorRow to showOnly.
 */
package com.libs.points;

import android.view.View;

/** Shows the text background swatches and the opacity bar. */
public class TextTextureClickListener implements View.OnClickListener {
	private final Activity_Main1 activity;

	public TextTextureClickListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.swatchAdapter = new SwatchAdapter(activity, activity);
		activity.colorGrid2.setAdapter(activity.swatchAdapter);
		KeyboardClickListener.showOnly(activity, activity.colorRow);
	}
}
