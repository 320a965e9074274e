package com.libs.points;

/** Frames of category 6: 7 slots each (geometry in FrameLayoutSet1). */
public class FrameLayoutSet7 extends FrameLayoutSet1 {
}
