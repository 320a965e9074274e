/*
 * Cycles the dialog text's gravity through three values, one step per click.
 */
package com.libs.points;

import android.view.Gravity;
import android.view.View;

/** Steps the dialog's text through left, centre and right. */
public class TextAlignClickListener implements View.OnClickListener {
	private static final int[] ALIGNMENTS = { Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.CENTER,
			Gravity.RIGHT | Gravity.CENTER_VERTICAL };
	private final Activity_Main1 activity;
	/**
	 * Starts at index 1, the centre, so successive clicks go 1 to 2 to 0 to 1: right, then left,
	 * then centre.
	 */
	private int alignment = 1;

	public TextAlignClickListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		alignment = (alignment + 1) % ALIGNMENTS.length;
		activity.dialogTextView.setGravity(ALIGNMENTS[alignment]);
	}
}
