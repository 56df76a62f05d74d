package com.github.mikephil.charting.components;

import android.graphics.Canvas;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's IMarker: the view drawn over the selected value. The chart calls
 * refreshContent with the selected entry, then draw at the value's point; a marker that is a View
 * (laid out by refreshContent) is drawn centred above that point.
 */
public interface IMarker {
  void refreshContent(Entry e, Highlight highlight);

  default void draw(Canvas canvas, float posX, float posY) {
    if (!(this instanceof View)) {
      return;
    }
    View view = (View) this;
    int saveId = canvas.save();
    canvas.translate(posX - view.getWidth() / 2f, posY - view.getHeight());
    view.draw(canvas);
    canvas.restoreToCount(saveId);
  }
}
