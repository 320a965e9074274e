/*
 * On every change to the watched text, reads color_2 from the default preferences and applies it
 * to myEditText1; PaintColorPickedListener writes that key. The lookup runs on each edit, so a
 * colour picked while typing shows from the next keystroke.
 */
package com.libs.points;

import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor.R;

/** Shows the text panel's text in the colour that it will be added in (color_2). */
public class TextInputWatcher implements TextWatcher {
	private final Activity_Main1 activity;

	public TextInputWatcher(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * 0xFFF31919 is used until color_2 has been saved.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		((EditText) activity.findViewById(R.id.myEditText1))
				.setTextColor(PreferenceManager.getDefaultSharedPreferences(activity).getInt("color_2", 0xFFF31919));
	}
}
