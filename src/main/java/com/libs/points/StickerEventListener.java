/*
 * Callbacks carrying either a sticker drawable id to add or a frame id to switch to.
 */
package com.libs.points;

public interface StickerEventListener {
	void onStickerSelected(int resourceId);

	void onFrameChanged(int frameId);
}
