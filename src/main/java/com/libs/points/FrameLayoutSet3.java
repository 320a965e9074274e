package com.libs.points;

/** Frames of category 2: 3 slots each (geometry in FrameLayoutSet1). */
public class FrameLayoutSet3 extends FrameLayoutSet1 {
}
