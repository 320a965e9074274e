/*
 * Shows the image file whose path arrives as the "iimage" extra, above a Share button, and sends
 * that same file to a chooser when the button is tapped. onCreate stores the path in a field that
 * onClick reads later, so the file must still exist when sharing starts.
 */
package com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

/** Shows the saved collage (extra iimage); Share sends the file with ACTION_SEND. */
public class Activity_Share_Bitmap extends Activity implements View.OnClickListener {
	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		path = getIntent().getStringExtra("iimage");
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView image = new ImageView(this);
		// decodeFile returns null for a missing or unreadable file, which leaves the image view
		// blank.
		image.setImageBitmap(BitmapFactory.decodeFile(path));
		// A height of 0 with weight 1 lets the image take all the height the button leaves.
		layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button share = new Button(this);
		share.setText("Share");
		share.setOnClickListener(this);
		layout.addView(share);
		setContentView(layout);
	}

	@Override
	public void onClick(View v) {
		// The file is handed on as a file: URI, which the VM policy would otherwise refuse.
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
		Intent send = new Intent(Intent.ACTION_SEND);
		// The type is always image/png, whatever the file at the path holds.
		send.setType("image/png");
		send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
		startActivity(Intent.createChooser(send, "Share collage"));
	}
}
