/*
 * Replaces the tapped photo's attributes with a colour filter, then redraws and closes the dialog.
 */
package com.libs.points;

import android.app.Dialog;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;

/** Turns the tapped photo black and white. */
public class FilterClickListener extends FlipClickListener {
	public FilterClickListener(Activity_Main1 activity, Dialog dialog, Object item) {
		super(activity, dialog, item);
	}

	@Override
	public void onClick(View v) {
		ColorMatrix greyscale = new ColorMatrix();
		// Saturation 0 maps every colour to grey; any earlier attributes are replaced, not
		// combined.
		greyscale.setSaturation(0);
		photo.setAttributes(new StickerAttributes(new ColorMatrixColorFilter(greyscale)));
		activity.collageView.invalidate();
		dialog.dismiss();
	}
}
