/*
 * Resolves each media-store id in the editor's photoIds to a file path off the main thread. Back
 * on the main thread it fills slots in order, setting selectedPhotoIndex before each addFrameImage
 * call.
 */
package com.libs.points;

import android.app.ProgressDialog;
import android.content.ContentUris;
import android.os.AsyncTask;
import android.provider.MediaStore;

import java.util.ArrayList;

/** Puts the photos of the editor's photo_id_list (media-store image ids) into slots 1, 2, ... in order. */
public class InitTask extends AsyncTask<String, Void, ArrayList<String>> {
	private final Activity_Main1 activity;

	public InitTask(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = ProgressDialog.show(activity, null, "Loading...");
	}

	@Override
	protected ArrayList<String> doInBackground(String... params) {
		ArrayList<String> paths = new ArrayList<String>();
		// A null id list yields no paths, so the dialog just shows and closes.
		if (activity.photoIds != null) {
			for (long id : activity.photoIds) {
				paths.add(activity.getRealPathFromUri(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)));
			}
		}
		return paths;
	}

	@Override
	protected void onPostExecute(ArrayList<String> paths) {
		// This stops at the shorter of paths and slots: 5 ids in a 3-slot frame place only the
		// first 3.
		for (int i = 0; i < paths.size() && i < activity.collageView.getSlotCount(); i++) {
			activity.selectedPhotoIndex = i + 1;
			activity.addFrameImage(paths.get(i));
		}
		activity.collageView.invalidate();
		activity.progressDialog.dismiss();
	}
}
