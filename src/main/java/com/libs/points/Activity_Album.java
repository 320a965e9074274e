/*
 * Queries the media store for every image's file path, newest first, and fills a three-column grid
 * with thumbnails of those paths. A tap returns the tapped path to the caller as the "path" result
 * extra. The paths list is filled once in onCreate and read by both the adapter and the click
 * handler, so grid positions match list indices.
 */
package com.libs.points;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor.R;

import java.util.ArrayList;

/** The device's photos in a grid; a tap returns the photo's file path as extra "path". */
public class Activity_Album extends Activity implements AdapterView.OnItemClickListener {
	private final ArrayList<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only the DATA column is requested, so column 0 below is the file path.
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// A null cursor leaves the list empty and the grid blank.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				paths.add(cursor.getString(0));
			}
			cursor.close();
		}
		GridView grid = new GridView(this);
		grid.setNumColumns(3);
		grid.setAdapter(new ArrayAdapter<String>(this, R.layout.view_album3, paths) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = (ImageView) getLayoutInflater().inflate(R.layout.view_album3, parent, false);
				// Each cell decodes its photo sampled toward 128x128 without alpha, and a new view
				// is inflated on every call.
				image.setImageBitmap(CollageBitmapLoader.decodeBitmap(getContext(), 128, 128, false, null, getItem(position)));
				return image;
			}
		});
		grid.setOnItemClickListener(this);
		setContentView(grid);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		setResult(RESULT_OK, new Intent().putExtra("path", paths.get(position)));
		finish();
	}
}
