package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase (the library is not served here): a chart part that
 * can be switched off; a disabled part is not drawn.
 */
public class ComponentBase {
  protected boolean mEnabled = true;

  public void setEnabled(boolean enabled) {
    mEnabled = enabled;
  }

  public boolean isEnabled() {
    return mEnabled;
  }
}
