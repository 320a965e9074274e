/*
 * Sets path after super(), so ShareCollageTask.onPreExecute finds it non-null and writes there
 * instead of to a timestamped file.
 */
package com.libs.points;

/** Saves the collage to the given path, then opens the share screen with it. */
public class SaveCollageTask extends ShareCollageTask<String> {
	public SaveCollageTask(Activity_Main1 activity, String path) {
		super(activity);
		this.path = path;
	}
}
