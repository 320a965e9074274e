/*
 * Immutable tap position; both coordinates are fixed at construction.
 */
package com.libs.points;

/** Where the collage was tapped, in the collage view's pixels. */
public class TouchPoint {
	private final float x;
	private final float y;

	public TouchPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
