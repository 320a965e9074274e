/*
 * The two mirroring directions passed to the editor's flipBitmap.
 */
package com.libs.points;

/** Ubhais mirrors top to bottom, Aaadis left to right. */
public enum FlipDirection {
	Ubhais, Aaadis
}
