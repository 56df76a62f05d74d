package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.highlight.Range;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;

/**
 * Stand-in for MPAndroidChart's BarChart (with the parts of Chart and BarLineChartBase the app
 * calls). It draws the bars of its BarData on a Canvas: each entry a bar of the data's bar width
 * centred on its x, a stacked entry one part per range (the gradient colour of that part when the
 * set has gradients, else its colour), scaled by the axes' ranges into the content area (the view
 * less the viewport offsets) and grown by the animator's phases. A tap on a bar selects it: the
 * bar is shaded with the set's highlight colour, the marker is refreshed with the entry and drawn
 * above it, and the listener's onValueSelected is called; a tap on the selected bar or beside the
 * bars clears the selection (onNothingSelected). Zoom, drag, grid lines, axis labels, the legend
 * and the description are not drawn by this stand-in. The app sets some of the chart's state
 * itself (its shortened names are in src/main/java m, n, o), so mCustomViewPortEnabled and
 * mOffsetsCalculated are public here.
 */
public class BarChart extends View {
  private BarData mData;
  private boolean mHighLightPerTapEnabled = true;
  private final DefaultValueFormatter mDefaultValueFormatter = new DefaultValueFormatter(0);
  private final AxisBase mXAxis = new AxisBase();
  private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
  private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
  private final ComponentBase mDescription = new ComponentBase();
  private final Legend mLegend = new Legend();
  private OnChartValueSelectedListener mSelectionListener;
  private String mNoDataText = "No chart data available.";
  private final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
  private Highlight[] mIndicesToHighlight;
  private final ChartTouchListener mChartTouchListener = new ChartTouchListener();
  private IMarker mMarker;
  private boolean mDoubleTapToZoomEnabled = true;
  private boolean mScaleXEnabled = true;
  private boolean mScaleYEnabled = true;
  private float[] mViewPortOffsets;
  /** Whether the content area keeps the offsets set by setViewPortOffsets. */
  public boolean mCustomViewPortEnabled = false;
  /** Whether the content area is up to date; cleared when the size or the offsets change. */
  public boolean mOffsetsCalculated = false;
  private final RectF mContentRect = new RectF();

  private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mBar = new RectF();
  private final GestureDetector mGestureDetector;

  public BarChart(Context context) {
    this(context, null);
  }

  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
    mTextPaint.setColor(Color.rgb(247, 189, 51));
    mTextPaint.setTextAlign(Paint.Align.CENTER);
    mTextPaint.setTextSize(dp(12f));
    mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        if (mHighLightPerTapEnabled) {
          onTap(e.getX(), e.getY());
        }
        return true;
      }
    });
  }

  public BarData getData() {
    return mData;
  }

  public void setData(BarData data) {
    mData = data;
    // Unlike MPAndroidChart, whose setData ends by calling notifyDataSetChanged, this stub leaves
    // the axes on their old range until notifyDataSetChanged is called.
    mOffsetsCalculated = false;
  }

  /** Takes the axes' ends that are not fixed from the data, then redraws. */
  public void notifyDataSetChanged() {
    if (mData != null) {
      float half = mData.getBarWidth() / 2f;
      mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
      mAxisLeft.calculate(Math.min(0f, axisDataMin(YAxis.AxisDependency.LEFT)), Math.max(0f, axisDataMax(YAxis.AxisDependency.LEFT)));
      mAxisRight.calculate(Math.min(0f, axisDataMin(YAxis.AxisDependency.RIGHT)), Math.max(0f, axisDataMax(YAxis.AxisDependency.RIGHT)));
    }
    invalidate();
  }

  private float axisDataMin(YAxis.AxisDependency side) {
    float min = side == YAxis.AxisDependency.LEFT ? mData.getLeftAxisMin() : mData.getRightAxisMin();
    return min == Float.MAX_VALUE ? mData.getYMin() : min;
  }

  private float axisDataMax(YAxis.AxisDependency side) {
    float max = side == YAxis.AxisDependency.LEFT ? mData.getLeftAxisMax() : mData.getRightAxisMax();
    return max == -Float.MAX_VALUE ? mData.getYMax() : max;
  }

  public DefaultValueFormatter getDefaultValueFormatter() {
    return mDefaultValueFormatter;
  }

  public AxisBase getXAxis() {
    return mXAxis;
  }

  public YAxis getAxisLeft() {
    return mAxisLeft;
  }

  public YAxis getAxisRight() {
    return mAxisRight;
  }

  public ComponentBase getDescription() {
    return mDescription;
  }

  public Legend getLegend() {
    return mLegend;
  }

  public ChartAnimator getAnimator() {
    return mAnimator;
  }

  public IMarker getMarker() {
    return mMarker;
  }

  public void setMarker(IMarker marker) {
    mMarker = marker;
  }

  public OnChartValueSelectedListener getOnChartValueSelectedListener() {
    return mSelectionListener;
  }

  public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
    mSelectionListener = listener;
  }

  public ChartTouchListener getOnTouchListener() {
    return mChartTouchListener;
  }

  public String getNoDataText() {
    return mNoDataText;
  }

  public void setNoDataText(String text) {
    mNoDataText = text;
  }

  public boolean isHighlightPerTapEnabled() {
    return mHighLightPerTapEnabled;
  }

  public void setHighlightPerTapEnabled(boolean enabled) {
    mHighLightPerTapEnabled = enabled;
  }

  public boolean isDoubleTapToZoomEnabled() {
    return mDoubleTapToZoomEnabled;
  }

  public void setDoubleTapToZoomEnabled(boolean enabled) {
    mDoubleTapToZoomEnabled = enabled;
  }

  public boolean isScaleXEnabled() {
    return mScaleXEnabled;
  }

  public void setScaleXEnabled(boolean enabled) {
    mScaleXEnabled = enabled;
  }

  public boolean isScaleYEnabled() {
    return mScaleYEnabled;
  }

  public void setScaleYEnabled(boolean enabled) {
    mScaleYEnabled = enabled;
  }

  /** Fixes the content area's distance (pixels) from each edge of the view. */
  public void setViewPortOffsets(float left, float top, float right, float bottom) {
    mCustomViewPortEnabled = true;
    mViewPortOffsets = new float[] {left, top, right, bottom};
    mOffsetsCalculated = false;
    invalidate();
  }

  /** The selected values (the first is drawn), or null. */
  public Highlight[] getHighlighted() {
    return mIndicesToHighlight;
  }

  /** Selects the given values (null or empty for none) without telling the listener. */
  public void highlightValues(Highlight[] highs) {
    mIndicesToHighlight = highs;
    mChartTouchListener.setLastHighlighted(highs == null || highs.length == 0 ? null : highs[0]);
    invalidate();
  }

  private float dp(float value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    mOffsetsCalculated = false;
  }

  private RectF contentRect() {
    if (!mOffsetsCalculated) {
      float[] o = mCustomViewPortEnabled && mViewPortOffsets != null ? mViewPortOffsets : null;
      float d = dp(15f);
      if (o != null) {
        mContentRect.set(o[0], o[1], getWidth() - o[2], getHeight() - o[3]);
      } else {
        // Without custom offsets every edge gets a fixed 15 dp here, unlike MPAndroidChart, which
        // adds room for the axis labels and the legend to its minimum offset.
        mContentRect.set(d, d, getWidth() - d, getHeight() - d);
      }
      mOffsetsCalculated = true;
    }
    return mContentRect;
  }

  private float xToPixel(RectF content, float x) {
    float range = mXAxis.mAxisRange == 0f ? 1f : mXAxis.mAxisRange;
    return content.left + (x - mXAxis.mAxisMinimum) / range * content.width();
  }

  private float yToPixel(RectF content, YAxis axis, float y) {
    float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
    return content.bottom - (y - axis.mAxisMinimum) / range * content.height();
  }

  private YAxis axisOf(IBarDataSet set) {
    return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
  }

  private int drawnCount(IBarDataSet set) {
    return (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
  }

  /** The bar's part k (or the whole bar, k = -1) in pixels, grown by the y phase. */
  private void barRect(RectF content, IBarDataSet set, BarEntry e, int k, RectF out) {
    float half = mData.getBarWidth() / 2f;
    float from = 0f;
    float to = e.getY();
    Range[] ranges = e.getRanges();
    if (k >= 0 && ranges != null && k < ranges.length && ranges[k] != null) {
      from = ranges[k].from;
      to = ranges[k].to;
    } else if (k < 0 && e.isStacked()) {
      from = -e.getNegativeSum();
      to = e.getPositiveSum();
    }
    float phase = mAnimator.getPhaseY();
    YAxis axis = axisOf(set);
    float y1 = yToPixel(content, axis, from * phase);
    float y2 = yToPixel(content, axis, to * phase);
    out.set(xToPixel(content, e.getX() - half), Math.min(y1, y2), xToPixel(content, e.getX() + half), Math.max(y1, y2));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mData == null) {
      if (mNoDataText != null && !mNoDataText.isEmpty()) {
        canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
      }
      return;
    }
    RectF content = contentRect();
    for (int i = 0; i < mData.getDataSets().size(); i++) {
      IBarDataSet set = mData.getDataSets().get(i);
      if (!set.isVisible()) {
        continue;
      }
      int count = Math.min(drawnCount(set), set.getEntryCount());
      for (int j = 0; j < count; j++) {
        BarEntry e = set.getEntryForIndex(j);
        int parts = e.getRanges() != null ? e.getRanges().length : 0;
        for (int k = 0; k < Math.max(parts, 1); k++) {
          barRect(content, set, e, parts > 0 ? k : -1, mBar);
          if (mBar.height() <= 0f) {
            continue;
          }
          int part = Math.max(k, 0);
          GradientColor gradient = set.getGradientColor(part);
          if (gradient != null) {
            mBarPaint.setShader(new LinearGradient(mBar.left, mBar.bottom, mBar.left, mBar.top,
                gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
          } else {
            mBarPaint.setShader(null);
            mBarPaint.setColor(set.getColor(part));
          }
          canvas.drawRect(mBar, mBarPaint);
        }
      }
    }
    drawHighlight(canvas, content);
  }

  private void drawHighlight(Canvas canvas, RectF content) {
    // Only the first selection is shaded and given the marker here; MPAndroidChart draws every
    // entry of mIndicesToHighlight.
    Highlight h = mIndicesToHighlight == null || mIndicesToHighlight.length == 0 ? null : mIndicesToHighlight[0];
    if (h == null || h.getDataSetIndex() >= mData.getDataSets().size()) {
      return;
    }
    IBarDataSet set = mData.getDataSets().get(h.getDataSetIndex());
    BarEntry e = entryAt(set, h.getX());
    if (e == null) {
      return;
    }
    barRect(content, set, e, h.getStackIndex(), mBar);
    mHighlightPaint.setColor(set.getHighLightColor());
    mHighlightPaint.setAlpha(set.getHighLightAlpha());
    canvas.drawRect(mBar, mHighlightPaint);
    if (mMarker != null) {
      mMarker.refreshContent(e, h);
      float posX = mBar.centerX();
      float posY = mBar.top;
      if (mMarker instanceof View) {
        View marker = (View) mMarker;
        posX = Math.max(marker.getWidth() / 2f, Math.min(posX, getWidth() - marker.getWidth() / 2f));
        posY = Math.max(marker.getHeight(), posY);
      }
      mMarker.draw(canvas, posX, posY);
    }
  }

  private BarEntry entryAt(IBarDataSet set, float x) {
    for (int j = 0; j < set.getEntryCount(); j++) {
      if (set.getEntryForIndex(j).getX() == x) {
        return set.getEntryForIndex(j);
      }
    }
    return null;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
  }

  /** Selects the bar under the tap, or clears the selection (a tap beside the bars or on the selected one). */
  private void onTap(float px, float py) {
    Highlight found = null;
    BarEntry foundEntry = null;
    if (mData != null) {
      RectF content = contentRect();
      for (int i = 0; i < mData.getDataSets().size() && found == null; i++) {
        IBarDataSet set = mData.getDataSets().get(i);
        if (!set.isVisible() || !set.isHighlightEnabled()) {
          continue;
        }
        for (int j = 0; j < set.getEntryCount(); j++) {
          BarEntry e = set.getEntryForIndex(j);
          barRect(content, set, e, -1, mBar);
          // Here the tap must fall within the bar's width, unlike MPAndroidChart, which selects
          // the bar nearest in x up to its maximum highlight distance.
          if (px < mBar.left || px > mBar.right) {
            continue;
          }
          // A tap above or below every part of a stacked bar leaves the whole bar selected (-1)
          // here, unlike MPAndroidChart, which then picks the top or bottom part.
          int stack = -1;
          if (e.getRanges() != null) {
            YAxis axis = axisOf(set);
            float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
            float y = axis.mAxisMinimum + (content.bottom - py) / content.height() * range;
            for (int k = 0; k < e.getRanges().length; k++) {
              if (e.getRanges()[k] != null && e.getRanges()[k].contains(y)) {
                stack = k;
              }
            }
          }
          found = new Highlight(e.getX(), e.getY(), i, stack);
          foundEntry = e;
          break;
        }
      }
    }
    if (found == null || found.equalTo(mChartTouchListener.getLastHighlighted())) {
      mIndicesToHighlight = null;
      mChartTouchListener.setLastHighlighted(null);
      if (mSelectionListener != null) {
        mSelectionListener.onNothingSelected();
      }
    } else {
      mIndicesToHighlight = new Highlight[] {found};
      mChartTouchListener.setLastHighlighted(found);
      if (mSelectionListener != null) {
        mSelectionListener.onValueSelected(foundEntry, found);
      }
    }
    invalidate();
  }
}
