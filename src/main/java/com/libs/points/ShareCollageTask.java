/*
 * Writes the collage to a PNG on a background thread and opens the share screen when that is done.
 * onPreExecute runs on the UI thread: it takes the bitmap, picks the path and shows a progress
 * dialog. doInBackground writes the file, and onPostExecute records the result on the activity.
 * The package-visible path field lets subclasses set a target before execution.
 */
package com.libs.points;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Saves the collage as it is shown into the save folder, then opens the share screen with it. */
public class ShareCollageTask<Params> extends AsyncTask<Params, Void, String> {
	private final Activity_Main1 activity;
	String path;
	private Bitmap collage;
	private ProgressDialog dialog;

	public ShareCollageTask(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		// Captured before the background step, because reading the views belongs on the UI thread.
		collage = activity.captureCollage();
		if (path == null) {
			// The millisecond time keeps each default file name distinct from one save to the
			// next.
			path = new File(StoragePaths.saveFolder, "Collage_" + System.currentTimeMillis() + ".png").getPath();
		}
		dialog = ProgressDialog.show(activity, null, "Saving...");
	}

	@Override
	protected String doInBackground(Params... params) {
		// Creates the save folder on first use; mkdirs returns false when the folder already
		// exists, and that result is ignored.
		new File(path).getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(path)) {
			collage.compress(Bitmap.CompressFormat.PNG, 100, out);
			return path;
		} catch (IOException e) {
			e.printStackTrace();
			// null marks failure, so onPostExecute only closes the progress dialog.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String savedPath) {
		dialog.dismiss();
		// isSaved, savedPath and sharing change only after a successful write.
		if (savedPath != null) {
			activity.isSaved = true;
			activity.savedPath = savedPath;
			activity.shareImage(savedPath);
		}
	}
}
