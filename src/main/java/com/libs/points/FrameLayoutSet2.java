package com.libs.points;

/** Frames of category 1: 2 slots each (geometry in FrameLayoutSet1). */
public class FrameLayoutSet2 extends FrameLayoutSet1 {
}
