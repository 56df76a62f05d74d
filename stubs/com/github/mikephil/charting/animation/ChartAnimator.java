package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Stand-in for MPAndroidChart's ChartAnimator: the drawing phases (1 is all drawn) that an
 * animation runs from 0 to 1, redrawing the chart through its listener on each frame.
 */
public class ChartAnimator {
  public final ValueAnimator.AnimatorUpdateListener mListener;
  private float mPhaseX = 1f;
  private float mPhaseY = 1f;

  public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
    mListener = listener;
  }

  public float getPhaseX() {
    return mPhaseX;
  }

  public void setPhaseX(float phase) {
    mPhaseX = Math.max(0f, Math.min(1f, phase));
  }

  public float getPhaseY() {
    return mPhaseY;
  }

  public void setPhaseY(float phase) {
    mPhaseY = Math.max(0f, Math.min(1f, phase));
  }
}
