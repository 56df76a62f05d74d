package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's ChartTouchListener: remembers the value the last tap selected,
 * so that a second tap on it clears the selection.
 */
public class ChartTouchListener {
  private Highlight mLastHighlighted;

  public Highlight getLastHighlighted() {
    return mLastHighlighted;
  }

  public void setLastHighlighted(Highlight high) {
    mLastHighlighted = high;
  }
}
