package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's AxisBase: the axis' range, fixed by setAxisMinimum/Maximum (or
 * by the app setting the fields and flags itself) or else taken from the data (calculate).
 */
public class AxisBase extends ComponentBase {
  public float mAxisMaximum = 0f;
  public float mAxisMinimum = 0f;
  public float mAxisRange = 0f;
  protected boolean mCustomAxisMin = false;
  protected boolean mCustomAxisMax = false;

  public void setAxisMinimum(float min) {
    mCustomAxisMin = true;
    mAxisMinimum = min;
    mAxisRange = Math.abs(mAxisMaximum - min);
  }

  public void setAxisMaximum(float max) {
    mCustomAxisMax = true;
    mAxisMaximum = max;
    mAxisRange = Math.abs(max - mAxisMinimum);
  }

  public boolean isAxisMinCustom() {
    return mCustomAxisMin;
  }

  public void setAxisMinCustom(boolean custom) {
    mCustomAxisMin = custom;
  }

  public boolean isAxisMaxCustom() {
    return mCustomAxisMax;
  }

  public void setAxisMaxCustom(boolean custom) {
    mCustomAxisMax = custom;
  }

  public float getAxisMinimum() {
    return mAxisMinimum;
  }

  public float getAxisMaximum() {
    return mAxisMaximum;
  }

  /** Takes the data's bounds for each end that was not fixed. */
  public void calculate(float dataMin, float dataMax) {
    float min = mCustomAxisMin ? mAxisMinimum : dataMin;
    float max = mCustomAxisMax ? mAxisMaximum : dataMax;
    if (min == max) {
      min -= 1f;
      max += 1f;
    }
    mAxisMinimum = min;
    mAxisMaximum = max;
    mAxisRange = Math.abs(max - min);
  }
}
