/*
 * Adds nothing to OptionsCancelClickListener; its click behaviour is inherited unchanged.
 */
package com.libs.points;

import android.app.Dialog;

/** No: keeps the item. */
public class DeleteCancelClickListener extends OptionsCancelClickListener {
	public DeleteCancelClickListener(Activity_Main1 activity, Dialog dialog) {
		super(activity, dialog);
	}
}
