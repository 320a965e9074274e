/*
 * Renders the text once into a bitmap just big enough for its glyph bounds, and hands it to
 * StickerItem as a movable sticker.
 */
package com.libs.points;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

/** A text on the collage, rendered in its font (an asset path, or null for the default), size and colour. */
public class TextSticker extends StickerItem {
	public TextSticker(String text, String fontName, int textSize, int textColor, String hexColor,
			Resources resources, Context context) {
		super(render(text, fontName, textSize, textColor, context), resources);
		setSticker(true);
	}

	private static Bitmap render(String text, String fontName, int textSize, int textColor, Context context) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		// The typeface is loaded from the asset path on each render; with null the paint keeps its
		// default typeface.
		if (fontName != null) {
			paint.setTypeface(Typeface.createFromAsset(context.getAssets(), fontName));
		}
		Rect textBounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), textBounds);
		// At least 1x1, because createBitmap rejects a zero size, which empty text would otherwise
		// give.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, textBounds.width()), Math.max(1, textBounds.height()), Bitmap.Config.ARGB_8888);
		// Shifts the drawing by the bounds' offset so the glyphs start at 0,0: with left 2 and top
		// -30, the text is drawn at x -2 with its baseline at y 30.
		new Canvas(bitmap).drawText(text, -textBounds.left, -textBounds.top, paint);
		return bitmap;
	}
}
