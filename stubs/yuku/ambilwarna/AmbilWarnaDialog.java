/*
 * A small working colour picker standing in for the ambilwarna library, which no registry here
 * serves; written from this app's calls. Red, green and blue bars (and alpha, when asked for) with
 * a preview; OK hands the colour to the listener, Cancel tells it so.
 */
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class AmbilWarnaDialog implements SeekBar.OnSeekBarChangeListener, DialogInterface.OnClickListener {
	public interface OnAmbilWarnaListener {
		void onCancel(AmbilWarnaDialog dialog);

		void onOk(AmbilWarnaDialog dialog, int color);
	}

	private static final int[] SHIFTS = { 16, 8, 0, 24 };
	private final OnAmbilWarnaListener listener;
	private final SeekBar[] bars;
	private final View preview;
	private final AlertDialog dialog;

	public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, OnAmbilWarnaListener listener) {
		this.listener = listener;
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		preview = new View(context);
		layout.addView(preview, LinearLayout.LayoutParams.MATCH_PARENT, 120);
		bars = new SeekBar[supportsAlpha ? 4 : 3];
		for (int i = 0; i < bars.length; i++) {
			bars[i] = new SeekBar(context);
			bars[i].setMax(255);
			bars[i].setProgress((color >>> SHIFTS[i]) & 0xFF);
			bars[i].setOnSeekBarChangeListener(this);
			layout.addView(bars[i]);
		}
		preview.setBackgroundColor(getColor());
		dialog = new AlertDialog.Builder(context).setView(layout).setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, this).create();
	}

	public int getColor() {
		int color = bars.length == 4 ? 0 : 0xFF000000;
		for (int i = 0; i < bars.length; i++) {
			color |= bars[i].getProgress() << SHIFTS[i];
		}
		return color;
	}

	public void show() {
		dialog.show();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			listener.onOk(this, getColor());
		} else {
			listener.onCancel(this);
		}
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		preview.setBackgroundColor(getColor());
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
