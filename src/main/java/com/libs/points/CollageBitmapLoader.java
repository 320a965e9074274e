/*
 * Decodes an image file in two passes: a bounds-only read to learn its size, then a real decode at
 * a power-of-two sample size. A caller-supplied options object is reused and left holding the
 * final settings.
 */
package com.libs.points;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class CollageBitmapLoader {
	/**
	 * Decodes the photo file, sampled down by powers of two while it stays at least as large as
	 * maxWidth x maxHeight. options may be null; withAlpha picks ARGB_8888 over RGB_565.
	 */
	public static Bitmap decodeBitmap(Context context, int maxWidth, int maxHeight, boolean withAlpha,
			BitmapFactory.Options options, String path) {
		if (options == null) {
			options = new BitmapFactory.Options();
		}
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = 1;
		// The factor doubles while both halved sides still reach the limits: a 4000x3000 photo
		// with 128x128 limits goes 2, 4, 8, 16, and stops there because 3000/32 = 93 is below 128,
		// so it decodes at about 250x187.
		while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
				&& options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = withAlpha ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
		return BitmapFactory.decodeFile(path, options);
	}
}
