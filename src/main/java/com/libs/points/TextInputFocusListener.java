/*
 * On focus loss it passes the view to hideKeyboard; gaining focus does nothing.
 */
package com.libs.points;

import android.view.View;

/** Hides the keyboard when the text field loses the focus. */
public class TextInputFocusListener implements View.OnFocusChangeListener {
	private final Activity_Main1 activity;

	public TextInputFocusListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			Activity_Main1.hideKeyboard(activity, v);
		}
	}
}
