/*
 * onOk only recolours the dialog's text field, so no preference is written and the null prefs are
 * never read.
 */
package com.libs.points;

import yuku.ambilwarna.AmbilWarnaDialog;

/** The picked colour becomes the dialog's text colour. */
public class TextColorPickedListener extends PaintColorPickedListener {
	public TextColorPickedListener(Activity_Main1 activity) {
		super(activity, null);
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.dialogTextView.setTextColor(color);
	}
}
