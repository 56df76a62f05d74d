package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Stand-in for MPAndroidChart's DefaultValueFormatter: grouped digits with a set number of
 * decimals.
 */
public class DefaultValueFormatter extends ValueFormatter {
  private DecimalFormat mFormat;

  public DefaultValueFormatter(int digits) {
    setup(digits);
  }

  /** Sets the number of decimals shown; none for zero or less. */
  public void setup(int digits) {
    StringBuilder pattern = new StringBuilder("###,###,###,##0");
    if (digits > 0) {
      pattern.append('.');
      for (int i = 0; i < digits; i++) {
        pattern.append('0');
      }
    }
    mFormat = new DecimalFormat(pattern.toString());
  }

  @Override
  public String getFormattedValue(float value) {
    return mFormat.format(value);
  }
}
