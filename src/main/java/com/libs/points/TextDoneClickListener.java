/*
 * Checks that the field has text, then renders the field to a bitmap cropped to its content. It
 * wraps the bitmap as a movable, unclipped sticker and places it on the collage, then hides the
 * keyboard and closes the dialog.
 */
package com.libs.points;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

/** Adds the text dialog's text, as it looks there, to the middle of the frame as a sticker. */
public class TextDoneClickListener implements View.OnClickListener {
	private final Activity_Main1 activity;

	public TextDoneClickListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		MyEditText text = activity.dialogTextView;
		// With empty text the dialog stays open and nothing is added.
		if (TextUtils.isEmpty(text.getText())) {
			Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
			return;
		}
		// Hidden before the view is rendered, so the caret does not end up in the bitmap.
		text.setCursorVisible(false);
		StickerItem sticker = new StickerItem(activity.cropToContent(Activity_Main1.viewToBitmap(text)), activity.getResources());
		sticker.setSticker(true);
		// Text stickers are drawn whole, never cut by a clip path.
		sticker.setClipped(false);
		activity.collageView.addItem(sticker);
		activity.collageView.placeSticker(activity, false, null);
		Activity_Main1.hideKeyboard(activity, text);
		activity.textDialog.dismiss();
	}
}
