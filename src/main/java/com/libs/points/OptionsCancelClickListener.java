/*
 * Dismisses the dialog passed in and does nothing else. The activity and the dialog are kept in
 * package-visible fields, so subclasses can dismiss first and then act on the activity.
 */
package com.libs.points;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog and changes nothing. */
public class OptionsCancelClickListener implements View.OnClickListener {
	final Activity_Main1 activity;
	final Dialog dialog;

	public OptionsCancelClickListener(Activity_Main1 activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
