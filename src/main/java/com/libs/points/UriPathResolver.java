/*
 * Turns an image URI into a file path. A file URI gives its path directly. A content URI is looked
 * up in the DATA column. Any other scheme throws URISyntaxException.
 */
package com.libs.points;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.net.URISyntaxException;

public class UriPathResolver {
	/** The file path of a file: or content: image URI; null when the content provider has none. */
	public static String getPath(Context context, Uri uri) throws URISyntaxException {
		// Scheme checks ignore case.
		if ("file".equalsIgnoreCase(uri.getScheme())) {
			return uri.getPath();
		}
		if (!"content".equalsIgnoreCase(uri.getScheme())) {
			throw new URISyntaxException(uri.toString(), "Not a file or content URI");
		}
		Cursor cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor == null) {
			return null;
		}
		try {
			// Only the first row is read; an empty result gives null.
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			// Closed in finally, so the cursor is released even if reading it throws.
			cursor.close();
		}
	}
}
