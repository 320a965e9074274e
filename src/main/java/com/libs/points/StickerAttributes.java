/*
 * Holds one ColorFilter that StickerItem.draw applies to its paint; an item with no attributes is
 * drawn unfiltered.
 */
package com.libs.points;

import android.graphics.ColorFilter;

/** The look of a photo (its colour filter), kept when the photo is replaced. */
public class StickerAttributes {
	final ColorFilter colorFilter;

	public StickerAttributes(ColorFilter colorFilter) {
		this.colorFilter = colorFilter;
	}
}
