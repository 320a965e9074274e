package com.libs.points;

/** Frames of category 7: 8 slots each (geometry in FrameLayoutSet1). */
public class FrameLayoutSet8 extends FrameLayoutSet1 {
}
