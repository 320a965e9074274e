/*
 * Builds one button per frame category, each taking an equal share of the screen height. A tap
 * records the category and the screen height in AppConfig, then opens Activity_Main1 with the
 * category's first frame and an empty photo id list. The button's view id doubles as the category
 * index.
 */
package com.libs.points;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/** The launcher: pick one of the frame categories; the editor opens on its first frame. */
public class Activity_Start extends Activity implements View.OnClickListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout categories = new LinearLayout(this);
		categories.setOrientation(LinearLayout.VERTICAL);
		for (int category = 0; category < LinearLayoutBinder.FRAMES.length; category++) {
			Button button = new Button(this);
			button.setId(category);
			// The label is the slot count: category 0 gives "1 photo" and category 2 gives "3
			// photos".
			button.setText((category + 1) + (category == 0 ? " photo" : " photos"));
			button.setOnClickListener(this);
			categories.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		}
		setContentView(categories);
		if (Build.VERSION.SDK_INT >= 23) {
			// Permissions are requested with code 1 on API 23 and later; the buttons work whatever
			// the answer.
			requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE, "android.permission.READ_MEDIA_IMAGES" }, 1);
		}
	}

	@Override
	public void onClick(View v) {
		AppConfig.frameCategory = v.getId();
		AppConfig.screenHeight = getResources().getDisplayMetrics().heightPixels;
		startActivity(new Intent(this, Activity_Main1.class).putExtra("type", v.getId())
				.putExtra("frame", LinearLayoutBinder.FRAMES[v.getId()][0]).putExtra("photo_id_list", new long[0]));
	}
}
