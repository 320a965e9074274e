/*
 * Backs a GridView with an array of drawable ids. Each cell is an ImageView inflated from the
 * given layout, and it shows one drawable. A click on a cell reports that drawable's id to the
 * listener.
 */
package com.libs.points;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/** The sticker grid: a tap adds that sticker to the collage. */
public class StickerGridAdapter extends BaseAdapter {
	private final Context context;
	private final int layout;
	/**
	 * Drawable resource ids; cell n shows stickers[n], and getCount follows the array length.
	 */
	private final int[] stickers;
	private final StickerEventListener listener;

	public StickerGridAdapter(Context context, int layout, int[] stickers, StickerEventListener listener) {
		this.context = context;
		this.layout = layout;
		this.stickers = stickers;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return stickers.length;
	}

	@Override
	public Object getItem(int position) {
		return stickers[position];
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new view is inflated on every call and convertView is never reused, so each click
		// listener is bound to its own position.
		ImageView image = (ImageView) LayoutInflater.from(context).inflate(layout, parent, false);
		image.setImageResource(stickers[position]);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports the drawable id, not the position; for example, a tap on cell 1 reports
				// stickers[1].
				listener.onStickerSelected(stickers[position]);
			}
		});
		return image;
	}
}
