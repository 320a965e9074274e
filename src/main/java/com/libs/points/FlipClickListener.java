/*
 * The item is cast to StickerItem at construction, so only such items can be passed. A click swaps
 * in a mirrored copy of its bitmap, redraws and dismisses the dialog.
 */
package com.libs.points;

import android.app.Dialog;
import android.view.View;

/** Mirrors the tapped photo left to right, in its slot. */
public class FlipClickListener extends OptionsCancelClickListener {
	final StickerItem photo;

	public FlipClickListener(Activity_Main1 activity, Dialog dialog, Object item) {
		super(activity, dialog);
		photo = (StickerItem) item;
	}

	@Override
	public void onClick(View v) {
		photo.bitmap = Activity_Main1.flipBitmap(photo.bitmap, FlipDirection.Aaadis);
		activity.collageView.invalidate();
		dialog.dismiss();
	}
}
