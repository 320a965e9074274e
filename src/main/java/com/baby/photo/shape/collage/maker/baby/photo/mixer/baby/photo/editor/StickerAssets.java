/*
 * Groups sticker drawables in one static array; the single group holds four.
 */
package com.baby.photo.shape.collage.maker.baby.photo.mixer.baby.photo.editor;

/** The sticker groups; the editor offers the first. */
public class StickerAssets {
	public static int[][] stickers = { { R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4 } };
}
