/*
 * Clears the container and adds one 64 dp square thumbnail for each frame of the given category.
 * Each thumbnail reports its drawable id to the listener's onFrameChanged when tapped.
 * FrameLayoutSet1 searches the same FRAMES table to derive slot geometry, so a frame's row and
 * position there fix its slot count and layout.
 */
package com.libs.points;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor.R;

/** Fills the editor's frame strip with the frames of one category; a tap changes the frame. */
public class LinearLayoutBinder {
	/** The frames of each category 0..8, the table that the launcher and the strip use. */
	public static final int[][] FRAMES = { { R.drawable.frame_1_1, R.drawable.frame_1_2 },
			{ R.drawable.frame_2_1, R.drawable.frame_2_2 }, { R.drawable.frame_3_1, R.drawable.frame_3_2 },
			{ R.drawable.frame_4_1, R.drawable.frame_4_2 }, { R.drawable.frame_5_1, R.drawable.frame_5_2 },
			{ R.drawable.frame_6_1, R.drawable.frame_6_2 }, { R.drawable.frame_7_1, R.drawable.frame_7_2 },
			{ R.drawable.frame_8_1, R.drawable.frame_8_2 }, { R.drawable.frame_9_1, R.drawable.frame_9_2 } };

	public static void bind(Activity activity, LinearLayout container, final StickerEventListener listener, int type) {
		container.removeAllViews();
		// 64 dp in pixels, for example 192 at density 3.
		int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
		// type indexes FRAMES directly, so it must lie in 0..8.
		for (final int frame : FRAMES[type]) {
			ImageView thumbnail = new ImageView(activity);
			thumbnail.setPadding(4, 4, 4, 4);
			thumbnail.setImageResource(frame);
			thumbnail.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onFrameChanged(frame);
				}
			});
			container.addView(thumbnail, new LinearLayout.LayoutParams(size, size));
		}
	}
}
