/*
 * Callbacks the collage view fires on a tap: on an empty slot's add icon, or on an item.
 */
package com.libs.points;

/** What the collage view asks of the editor when it is tapped. */
public interface CollageOptionListener {
	void onAlbumRequested(int position, int photoIndex);

	void showStickerOptions(Object item, TouchPoint position, int action);
}
