/*
 * Replace option of the photo dialog: it dismisses the dialog, then asks the system for an image
 * with ACTION_PICK on the external image collection.
 */
package com.libs.points;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** Opens the device's image picker for a photo to put in the tapped photo's place. */
public class ReplaceClickListener extends OptionsCancelClickListener {
	public ReplaceClickListener(Activity_Main1 activity, Dialog dialog) {
		super(activity, dialog);
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		// The picked image comes back in the activity's onActivityResult under request code 9072.
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 9072);
	}
}
