package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart's IMarker: the view drawn over the selected value. The chart calls
 * refreshContent with the selected entry, then draw at the value's point; the marker places itself
 * by its offset.
 */
public interface IMarker {
  MPPointF getOffset();

  MPPointF getOffsetForDrawingAtPoint(float posX, float posY);

  void refreshContent(Entry e, Highlight highlight);

  void draw(Canvas canvas, float posX, float posY);
}
