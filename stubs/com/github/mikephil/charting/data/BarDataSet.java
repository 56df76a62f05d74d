package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's BarDataSet (with its BaseDataSet and DataSet parts): a labelled
 * list of bars with their colours (a gradient per stack part when set), the highlight's colour
 * and bounds. The app fills it field by field, so each field the app writes has a setter here;
 * bounds, colours and stack size are read by the chart when it draws.
 */
public class BarDataSet implements IBarDataSet {
  private List<Integer> mColors;
  private List<GradientColor> mGradientColors;
  private List<Integer> mValueColors;
  private String mLabel = "DataSet";
  private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
  private boolean mHighlightEnabled = true;
  private ValueFormatter mValueFormatter;
  private Legend.LegendForm mForm = Legend.LegendForm.DEFAULT;
  private float mFormSize = Float.NaN;
  private float mFormLineWidth = Float.NaN;
  private boolean mDrawValues = true;
  private boolean mDrawIcons = true;
  private MPPointF mIconsOffset = new MPPointF(0f, 0f);
  private float mValueTextSize = 17f;
  private boolean mVisible = true;
  private List<BarEntry> mEntries;
  private float mYMax = -Float.MAX_VALUE;
  private float mYMin = Float.MAX_VALUE;
  private float mXMax = -Float.MAX_VALUE;
  private float mXMin = Float.MAX_VALUE;
  private int mHighLightColor = 0xff000000;
  private int mStackSize = 1;
  private int mBarBorderColor = 0xff000000;
  private int mHighLightAlpha = 120;
  private String[] mStackLabels = new String[] {"Stack"};

  public BarDataSet() {
  }

  public List<Integer> getColors() {
    return mColors;
  }

  public void setColors(List<Integer> colors) {
    mColors = colors;
  }

  @Override
  public int getColor(int index) {
    return mColors == null || mColors.isEmpty() ? 0xff8ceaff : mColors.get(index % mColors.size());
  }

  public List<GradientColor> getGradientColors() {
    return mGradientColors;
  }

  public void setGradientColors(List<GradientColor> gradientColors) {
    mGradientColors = gradientColors;
  }

  @Override
  public GradientColor getGradientColor(int index) {
    return mGradientColors == null || mGradientColors.isEmpty() ? null : mGradientColors.get(index % mGradientColors.size());
  }

  public List<Integer> getValueTextColors() {
    return mValueColors;
  }

  public void setValueTextColors(List<Integer> colors) {
    mValueColors = colors;
  }

  public String getLabel() {
    return mLabel;
  }

  public void setLabel(String label) {
    mLabel = label;
  }

  @Override
  public YAxis.AxisDependency getAxisDependency() {
    return mAxisDependency;
  }

  public void setAxisDependency(YAxis.AxisDependency dependency) {
    mAxisDependency = dependency;
  }

  @Override
  public boolean isHighlightEnabled() {
    return mHighlightEnabled;
  }

  public void setHighlightEnabled(boolean enabled) {
    mHighlightEnabled = enabled;
  }

  @Override
  public boolean needsFormatter() {
    return mValueFormatter == null;
  }

  @Override
  public ValueFormatter getValueFormatter() {
    return mValueFormatter;
  }

  @Override
  public void setValueFormatter(ValueFormatter formatter) {
    mValueFormatter = formatter;
  }

  public Legend.LegendForm getForm() {
    return mForm;
  }

  public void setForm(Legend.LegendForm form) {
    mForm = form;
  }

  public float getFormSize() {
    return mFormSize;
  }

  public void setFormSize(float formSize) {
    mFormSize = formSize;
  }

  public float getFormLineWidth() {
    return mFormLineWidth;
  }

  public void setFormLineWidth(float formLineWidth) {
    mFormLineWidth = formLineWidth;
  }

  public void setDrawValues(boolean enabled) {
    mDrawValues = enabled;
  }

  public boolean isDrawValuesEnabled() {
    return mDrawValues;
  }

  public void setDrawIcons(boolean enabled) {
    mDrawIcons = enabled;
  }

  public boolean isDrawIconsEnabled() {
    return mDrawIcons;
  }

  public MPPointF getIconsOffset() {
    return mIconsOffset;
  }

  public void setIconsOffset(MPPointF offset) {
    mIconsOffset = offset;
  }

  public float getValueTextSize() {
    return mValueTextSize;
  }

  public void setValueTextSize(float size) {
    mValueTextSize = size;
  }

  @Override
  public boolean isVisible() {
    return mVisible;
  }

  public void setVisible(boolean visible) {
    mVisible = visible;
  }

  public List<BarEntry> getValues() {
    return mEntries;
  }

  public void setValues(List<BarEntry> values) {
    mEntries = values;
  }

  @Override
  public int getEntryCount() {
    return mEntries == null ? 0 : mEntries.size();
  }

  @Override
  public BarEntry getEntryForIndex(int index) {
    return mEntries.get(index);
  }

  @Override
  public float getYMax() {
    return mYMax;
  }

  public void setYMax(float yMax) {
    mYMax = yMax;
  }

  @Override
  public float getYMin() {
    return mYMin;
  }

  public void setYMin(float yMin) {
    mYMin = yMin;
  }

  @Override
  public float getXMax() {
    return mXMax;
  }

  public void setXMax(float xMax) {
    mXMax = xMax;
  }

  @Override
  public float getXMin() {
    return mXMin;
  }

  public void setXMin(float xMin) {
    mXMin = xMin;
  }

  @Override
  public int getHighLightColor() {
    return mHighLightColor;
  }

  public void setHighLightColor(int color) {
    mHighLightColor = color;
  }

  public int getStackSize() {
    return mStackSize;
  }

  public void setStackSize(int stackSize) {
    mStackSize = stackSize;
  }

  public int getBarBorderColor() {
    return mBarBorderColor;
  }

  public void setBarBorderColor(int color) {
    mBarBorderColor = color;
  }

  @Override
  public int getHighLightAlpha() {
    return mHighLightAlpha;
  }

  public void setHighLightAlpha(int alpha) {
    mHighLightAlpha = alpha;
  }

  public String[] getStackLabels() {
    return mStackLabels;
  }

  public void setStackLabels(String[] labels) {
    mStackLabels = labels;
  }
}
