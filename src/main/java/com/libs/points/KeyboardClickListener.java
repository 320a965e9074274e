/*
 * Hides every grid of the text dialog, focuses the text field and asks the input method to show
 * the keyboard for it.
 */
package com.libs.points;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the text dialog's grids and shows the keyboard. */
public class KeyboardClickListener implements View.OnClickListener {
	private final Activity_Main1 activity;

	public KeyboardClickListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		showOnly(activity, null);
		activity.dialogTextView.requestFocus();
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(activity.dialogTextView, 0);
	}

	/** Shows one of the text dialog's grids (none for null), hiding the others and the keyboard. */
	static void showOnly(Activity_Main1 activity, View grid) {
		// Only the passed grid stays visible; null matches none of the three, so all of them hide.
		for (View other : new View[] { activity.fontGrid, activity.colorGrid, activity.colorRow }) {
			other.setVisibility(other == grid ? View.VISIBLE : View.GONE);
		}
		// The keyboard is hidden only when a grid is shown, so the null call from onClick keeps it
		// open.
		if (grid != null) {
			Activity_Main1.hideKeyboard(activity, activity.dialogTextView);
		}
	}
}
