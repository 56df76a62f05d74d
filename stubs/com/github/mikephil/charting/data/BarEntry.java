package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

/**
 * Stand-in for MPAndroidChart's BarEntry: a bar, stacked when it has several values, each part
 * covering its range (negative values below the axis, positive ones above). The app fills the
 * fields itself, so each has a setter here.
 */
public class BarEntry extends Entry {
  private float[] mYVals;
  private Range[] mRanges;
  private float mNegativeSum;
  private float mPositiveSum;

  public BarEntry() {
  }

  public float[] getYVals() {
    return mYVals;
  }

  public void setYVals(float[] yVals) {
    mYVals = yVals;
  }

  public Range[] getRanges() {
    return mRanges;
  }

  public void setRanges(Range[] ranges) {
    mRanges = ranges;
  }

  public float getNegativeSum() {
    return mNegativeSum;
  }

  public void setNegativeSum(float negativeSum) {
    mNegativeSum = negativeSum;
  }

  public float getPositiveSum() {
    return mPositiveSum;
  }

  public void setPositiveSum(float positiveSum) {
    mPositiveSum = positiveSum;
  }

  public boolean isStacked() {
    return mYVals != null;
  }
}
