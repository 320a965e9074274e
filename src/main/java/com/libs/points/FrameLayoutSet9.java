package com.libs.points;

/** Frames of category 8: 9 slots each (geometry in FrameLayoutSet1). */
public class FrameLayoutSet9 extends FrameLayoutSet1 {
}
