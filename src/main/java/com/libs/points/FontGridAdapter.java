/*
 * Shows each font asset path as the sample "Abc" set in that typeface. A tap passes the asset path
 * to onFontSelected.
 */
package com.libs.points;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/** The fonts of the text dialog, each shown in itself. */
public class FontGridAdapter extends ArrayAdapter<String> {
	private final ColorPickListener listener;

	public FontGridAdapter(Context context, String[] fonts, ColorPickListener listener) {
		super(context, android.R.layout.simple_list_item_1, fonts);
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// super.getView may reuse convertView, so the text, typeface and listener are set again on
		// every bind.
		TextView sample = (TextView) super.getView(position, convertView, parent);
		sample.setText("Abc");
		// Every call loads the typeface from assets again; a missing asset makes createFromAsset
		// throw.
		sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getItem(position)));
		sample.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onFontSelected(getItem(position));
			}
		});
		return sample;
	}
}
