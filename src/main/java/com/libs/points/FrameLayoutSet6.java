package com.libs.points;

/** Frames of category 5: 6 slots each (geometry in FrameLayoutSet1). */
public class FrameLayoutSet6 extends FrameLayoutSet1 {
}
