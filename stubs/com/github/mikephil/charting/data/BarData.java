package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarData (with its ChartData part): the data sets a bar chart
 * draws, their bounds (overall and per axis side) and the bar width in x units. The app fills
 * the bounds itself, so each has a setter here.
 */
public class BarData {
  private float mYMax = -Float.MAX_VALUE;
  private float mYMin = Float.MAX_VALUE;
  private float mXMax = -Float.MAX_VALUE;
  private float mXMin = Float.MAX_VALUE;
  private float mLeftAxisMax = -Float.MAX_VALUE;
  private float mLeftAxisMin = Float.MAX_VALUE;
  private float mRightAxisMax = -Float.MAX_VALUE;
  private float mRightAxisMin = Float.MAX_VALUE;
  private List<IBarDataSet> mDataSets = new ArrayList<>();
  private float mBarWidth = 0.85f;

  public BarData() {
  }

  public float getYMax() {
    return mYMax;
  }

  public void setYMax(float yMax) {
    mYMax = yMax;
  }

  public float getYMin() {
    return mYMin;
  }

  public void setYMin(float yMin) {
    mYMin = yMin;
  }

  public float getXMax() {
    return mXMax;
  }

  public void setXMax(float xMax) {
    mXMax = xMax;
  }

  public float getXMin() {
    return mXMin;
  }

  public void setXMin(float xMin) {
    mXMin = xMin;
  }

  public float getLeftAxisMax() {
    return mLeftAxisMax;
  }

  public void setLeftAxisMax(float max) {
    mLeftAxisMax = max;
  }

  public float getLeftAxisMin() {
    return mLeftAxisMin;
  }

  public void setLeftAxisMin(float min) {
    mLeftAxisMin = min;
  }

  public float getRightAxisMax() {
    return mRightAxisMax;
  }

  public void setRightAxisMax(float max) {
    mRightAxisMax = max;
  }

  public float getRightAxisMin() {
    return mRightAxisMin;
  }

  public void setRightAxisMin(float min) {
    mRightAxisMin = min;
  }

  public List<IBarDataSet> getDataSets() {
    return mDataSets;
  }

  public void setDataSets(List<IBarDataSet> dataSets) {
    mDataSets = dataSets;
  }

  /** The number of entries of all sets. */
  public int getEntryCount() {
    int count = 0;
    for (IBarDataSet set : mDataSets) {
      count += set.getEntryCount();
    }
    return count;
  }

  public float getBarWidth() {
    return mBarWidth;
  }

  public void setBarWidth(float barWidth) {
    mBarWidth = barWidth;
  }
}
