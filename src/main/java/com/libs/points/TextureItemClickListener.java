/*
 * One listener serves the whole texture strip, and the view id tells the items apart. A texture
 * item rebuilds the frame mask from that drawable, shades it and sets it on the collage view. The
 * plain-colour item opens the picker instead, and onOk builds the mask from a single colour.
 */
package com.libs.points;

import android.graphics.Color;
import android.view.View;

import com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor.R;

import yuku.ambilwarna.AmbilWarnaDialog;

/** A texture of the texture strip (view id = its index): re-textures the frame, or colours it plain. */
public class TextureItemClickListener implements View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
	private final Activity_Main1 activity;

	public TextureItemClickListener(Activity_Main1 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// View ids must be indexes into textureIcons, or this lookup throws.
		int texture = FrameLayoutSet1.textureIcons[v.getId()];
		if (texture == R.drawable.txt_btn_12) {
			// Opens at red without an alpha slider; this listener receives the result in onOk.
			new AmbilWarnaDialog(activity, Color.RED, false, this).show();
		} else {
			// textureRes records the texture; picking a plain colour leaves it unchanged.
			activity.textureRes = texture;
			activity.collageView.setImages(activity.createShadowBitmap(activity.createTextureMask(texture)));
			// invalidate redraws the collage with the new images.
			activity.collageView.invalidate();
		}
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		activity.collageView.setImages(activity.createShadowBitmap(activity.createColoredMask(color)));
		activity.collageView.invalidate();
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}
