package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's Utils: the one helper the app calls.
 */
public final class Utils {
  private Utils() {
  }

  /**
   * The number rounded to its first significant digit (0.0123 gives 0.01, 870 gives 900); 0 for
   * zero, an infinite or a NaN number.
   */
  public static float roundToNextSignificant(double number) {
    if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
      return 0f;
    }
    double magnitude = Math.pow(10, 1 - (int) Math.ceil(Math.log10(Math.abs(number))));
    return (float) (Math.round(number * magnitude) / magnitude);
  }
}
