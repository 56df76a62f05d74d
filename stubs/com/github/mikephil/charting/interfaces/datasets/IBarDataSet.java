package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.model.GradientColor;

/**
 * Stand-in for MPAndroidChart's IBarDataSet: what a chart reads from a set of bars.
 */
public interface IBarDataSet {
  float getYMin();

  float getYMax();

  float getXMin();

  float getXMax();

  YAxis.AxisDependency getAxisDependency();

  boolean needsFormatter();

  ValueFormatter getValueFormatter();

  void setValueFormatter(ValueFormatter formatter);

  int getEntryCount();

  BarEntry getEntryForIndex(int index);

  int getColor(int index);

  GradientColor getGradientColor(int index);

  boolean isVisible();

  boolean isHighlightEnabled();

  int getHighLightColor();

  int getHighLightAlpha();
}
