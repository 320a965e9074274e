package com.libs.points;

/** Hides the keyboard when the text dialog's text loses the focus. */
public class DialogTextFocusListener extends TextInputFocusListener {
	public DialogTextFocusListener(Activity_Main1 activity) {
		super(activity);
	}
}
