/*
 * Shows a progress dialog and passes the first path straight through the background step. On the
 * main thread it then adds that path to the frame via addFrameImage, redraws the collage and
 * dismisses the dialog.
 */
package com.libs.points;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/** Puts the photo that the album returned into the slot whose add icon was tapped. */
public class AlbumPickTask extends AsyncTask<String, Void, String> {
	final Activity_Main1 activity;

	public AlbumPickTask(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		activity.progressDialog = ProgressDialog.show(activity, null, "Loading...");
	}

	@Override
	protected String doInBackground(String... paths) {
		return paths[0];
	}

	@Override
	protected void onPostExecute(String path) {
		place(path);
		activity.collageView.invalidate();
		activity.progressDialog.dismiss();
	}

	void place(String path) {
		activity.addFrameImage(path);
	}
}
