package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight: which value is selected (its x and y, its data set
 * and, in a stacked bar, the part; -1 for none).
 */
public class Highlight {
  private final float mX;
  private final float mY;
  private final int mDataSetIndex;
  private final int mStackIndex;

  public Highlight(float x, float y, int dataSetIndex, int stackIndex) {
    mX = x;
    mY = y;
    mDataSetIndex = dataSetIndex;
    mStackIndex = stackIndex;
  }

  public float getX() {
    return mX;
  }

  public float getY() {
    return mY;
  }

  public int getDataSetIndex() {
    return mDataSetIndex;
  }

  public int getStackIndex() {
    return mStackIndex;
  }

  public boolean equalTo(Highlight h) {
    return h != null && h.mDataSetIndex == mDataSetIndex && h.mX == mX && h.mStackIndex == mStackIndex;
  }
}
