package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/**
 * Stand-in for MPAndroidChart's Easing: the easing the app uses.
 */
public final class Easing {
  private Easing() {
  }

  public interface EasingFunction extends TimeInterpolator {
  }

  public static final EasingFunction Linear = input -> input;
}
