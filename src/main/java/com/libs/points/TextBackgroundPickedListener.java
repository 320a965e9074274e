/*
 * Overrides onOk to keep the colour on the activity and paint the dialog's text field with it;
 * prefs and useSecondColor are not used.
 */
package com.libs.points;

import yuku.ambilwarna.AmbilWarnaDialog;

/** The picked colour becomes the dialog's text background. */
public class TextBackgroundPickedListener extends PaintColorPickedListener {
	public TextBackgroundPickedListener(Activity_Main1 activity) {
		super(activity, null);
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.textBackgroundColor = color;
		activity.dialogTextView.setBackgroundColor(color);
	}
}
