package com.libs.points;

/** Frames of category 4: 5 slots each (geometry in FrameLayoutSet1). */
public class FrameLayoutSet5 extends FrameLayoutSet1 {
}
