package com.libs.points;

/** Frames of category 3: 4 slots each (geometry in FrameLayoutSet1). */
public class FrameLayoutSet4 extends FrameLayoutSet1 {
}
