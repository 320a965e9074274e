/*
 * Recolours the dialog's text background with the bar's value as alpha while keeping the chosen
 * RGB.
 */
package com.libs.points;

import android.graphics.Color;
import android.widget.SeekBar;

/** The text dialog's opacity bar: the alpha of the text's background colour. */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
	private final Activity_Main1 activity;

	public OpacitySeekListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (activity.textBackgroundColor != Color.TRANSPARENT) {
			// Masking keeps the RGB and the shifted progress becomes the alpha: progress 128 on
			// FFF31919 gives 80F31919. The bar must stay within 0..255, since higher values spill
			// past the top byte.
			activity.dialogTextView.setBackgroundColor((activity.textBackgroundColor & 0xFFFFFF) | (progress << 24));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
