/*
 * Holds one collage layer and both draws it and hit-tests it. The collage view sets bounds and,
 * for photos, clipPath. draw clips to that path and stretches the whole bitmap into bounds, and
 * contains uses the same path for taps. Setting sticker also sets movable. clipped defaults to
 * true, but it only matters when a clipPath exists.
 */
package com.libs.points;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

/**
 * A photo or a sticker on the collage: its bitmap, the screen rectangle it is drawn in and, for a
 * photo, the slot outline that clips it.
 */
public class StickerItem {
	Bitmap bitmap;
	/**
	 * Screen rectangle in collage view pixels; it is final and updated in place by setBounds.
	 */
	final RectF bounds = new RectF();
	/**
	 * Outline in the same pixels as bounds; when null, drawing is unclipped and the hit area is
	 * the plain rectangle.
	 */
	Path clipPath;
	private StickerAttributes attributes;
	private String imagePath;
	private boolean sticker;
	private boolean movable;
	private boolean selected;
	private boolean clipped = true;

	public StickerItem(Bitmap bitmap, Resources resources) {
		this.bitmap = bitmap;
	}

	public void setBounds(RectF rect) {
		bounds.set(rect);
	}

	public StickerAttributes getAttributes() {
		return attributes;
	}

	public void setAttributes(StickerAttributes attributes) {
		this.attributes = attributes;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public boolean isSticker() {
		return sticker;
	}

	/** Stickers sit above the frame and can be dragged; photos sit in their slots. */
	public void setSticker(boolean sticker) {
		this.sticker = sticker;
		this.movable = sticker;
	}

	public void setMovable(boolean movable) {
		this.movable = movable;
	}

	public boolean isMovable() {
		return movable;
	}

	/** The selected item is the one that a drag moves. */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setClipped(boolean clipped) {
		this.clipped = clipped;
	}

	boolean contains(float x, float y) {
		// Items that are unclipped, or have no path, are hit anywhere inside their bounds.
		if (!clipped || clipPath == null) {
			return bounds.contains(x, y);
		}
		// Region.setPath needs a clip region; the path's bounds, rounded outward, cover the whole
		// path, so none of the outline is cut off.
		Region region = new Region();
		RectF pathBounds = new RectF();
		clipPath.computeBounds(pathBounds, true);
		Rect clip = new Rect();
		pathBounds.roundOut(clip);
		region.setPath(clipPath, new Region(clip));
		// Coordinates are truncated to ints; for example, a tap at 10.9, 5.2 tests pixel 10, 5.
		return region.contains((int) x, (int) y);
	}

	void draw(Canvas canvas) {
		// save and restore keep this item's clip from affecting the next item drawn on the canvas.
		canvas.save();
		if (clipped && clipPath != null) {
			canvas.clipPath(clipPath);
		}
		// FILTER_BITMAP_FLAG smooths the bitmap when it is scaled into bounds.
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		if (attributes != null) {
			paint.setColorFilter(attributes.colorFilter);
		}
		// A null source rectangle means the whole bitmap is drawn.
		canvas.drawBitmap(bitmap, null, bounds, paint);
		canvas.restore();
	}
}
