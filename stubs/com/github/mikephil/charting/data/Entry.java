package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (with its BaseEntry): one value of a chart, at x, with
 * the app's own object attached as its data.
 */
public class Entry {
  private float x = 0f;
  private float y = 0f;
  private Object mData = null;

  public Entry() {
  }

  public Entry(float x, float y, Object data) {
    this.x = x;
    this.y = y;
    mData = data;
  }

  public float getX() {
    return x;
  }

  public void setX(float x) {
    this.x = x;
  }

  public float getY() {
    return y;
  }

  public void setY(float y) {
    this.y = y;
  }

  public Object getData() {
    return mData;
  }

  public void setData(Object data) {
    mData = data;
  }
}
