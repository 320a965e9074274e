/*
 * Callbacks for the text dialog's font, text colour and background colour choices.
 */
package com.libs.points;

/** Choices made in the text dialog's grids. */
public interface ColorPickListener {
	void onFontSelected(Object font);

	void onTextColorSelected(int color);

	void onTextBackgroundSelected(int color);
}
