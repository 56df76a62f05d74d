package com.github.mikephil.charting.model;

/**
 * Stand-in for MPAndroidChart's GradientColor: a bar fill running from the start colour at the
 * bar's bottom to the end colour at its top.
 */
public class GradientColor {
  private final int mStartColor;
  private final int mEndColor;

  public GradientColor(int startColor, int endColor) {
    mStartColor = startColor;
    mEndColor = endColor;
  }

  public int getStartColor() {
    return mStartColor;
  }

  public int getEndColor() {
    return mEndColor;
  }
}
