/*
 * Runs AlbumPickTask's pick flow, then swaps the selected sticker's photo for the picked file in
 * place, reusing that sticker's clip path.
 */
package com.libs.points;

/** Replaces the tapped photo with the picked one, in the same slot and with the same look. */
public class PhotoLoadTask extends AlbumPickTask {
	public PhotoLoadTask(Activity_Main1 activity, String path) {
		super(activity);
	}

	@Override
	void place(String path) {
		activity.replacePhoto(path, activity.selectedSticker.clipPath, activity.selectedSticker);
	}
}
