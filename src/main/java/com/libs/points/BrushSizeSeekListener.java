/*
 * Forwards the bar's progress unchanged to the collage view as the brush width. Only strokes begun
 * afterwards use it, because each stroke copies the width into its own Paint at touch-down.
 */
package com.libs.points;

import android.widget.SeekBar;

/** The drawing panel's size bar: the width of the next strokes. */
public class BrushSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
	private final Activity_Main1 activity;

	public BrushSizeSeekListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		activity.collageView.setBrushSize(progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
