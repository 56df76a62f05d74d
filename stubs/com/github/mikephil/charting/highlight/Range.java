package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Range: the span one part of a stacked bar covers.
 */
public final class Range {
  public float from;
  public float to;

  public Range(float from, float to) {
    this.from = from;
    this.to = to;
  }

  public boolean contains(float value) {
    return value > from && value <= to;
  }
}
