/*
 * A click removes the given item from the collage's shared item list, redraws and dismisses the
 * dialog. An item not in the list leaves the list unchanged.
 */
package com.libs.points;

import android.app.Dialog;
import android.view.View;

/** Yes: removes the sticker or text from the collage. */
public class DeleteConfirmClickListener extends OptionsCancelClickListener {
	private final Object item;

	public DeleteConfirmClickListener(Activity_Main1 activity, Object item, Dialog dialog) {
		super(activity, dialog);
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		activity.collageView.getPhoto().remove(item);
		activity.collageView.invalidate();
		dialog.dismiss();
	}
}
