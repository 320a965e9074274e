/*
 * An EditText subclass that adds only the layout-inflation constructor and otherwise behaves as
 * EditText.
 */
package com.libs.points;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** The text dialog's text field, rendered onto the collage by its Done button. */
public class MyEditText extends EditText {
	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
