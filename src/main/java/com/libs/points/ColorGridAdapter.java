/*
 * Backs a grid of colour swatches built from hex strings, creating a fresh TextView per position
 * with that colour as its background. A tap passes the parsed colour to the listener's
 * onTextColorSelected. The default first entry also carries the label "Pick", but it reaches the
 * listener like any other colour, so the listener must tell it apart.
 */
package com.libs.points;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The text colours of the text dialog; the #123123 item ("Pick") opens the colour picker. */
public class ColorGridAdapter extends BaseAdapter {
	private static final String[] TEXT_COLORS = { "#123123", "#FFFFFF", "#000000", "#F31919", "#FF9800", "#FFEB3B",
			"#4CAF50", "#2196F3", "#9C27B0", "#795548" };
	final ColorPickListener listener;
	private final Context context;
	private final String[] colors;

	public ColorGridAdapter(Context context, ColorPickListener listener) {
		this(context, listener, TEXT_COLORS);
	}

	ColorGridAdapter(Context context, ColorPickListener listener, String[] colors) {
		this.context = context;
		this.listener = listener;
		this.colors = colors;
	}

	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		return colors[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView swatch = new TextView(context);
		// parseColor throws IllegalArgumentException on a malformed string, so every entry must be
		// a valid colour such as "#RRGGBB".
		final int color = Color.parseColor(colors[position]);
		swatch.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
				(int) (48 * context.getResources().getDisplayMetrics().density)));
		swatch.setBackgroundColor(color);
		swatch.setGravity(Gravity.CENTER);
		swatch.setTextColor(Color.GRAY);
		swatch.setText(label(color));
		swatch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pick(color);
			}
		});
		return swatch;
	}

	String label(int color) {
		// This compares parsed values, so any entry equal to that colour gets the label.
		return color == Color.parseColor("#123123") ? "Pick" : "";
	}

	void pick(int color) {
		listener.onTextColorSelected(color);
	}
}
