// Stand-in for Cicerone 5's Screen (ru.terrakok.cicerone 5 is not served here).
package ru.terrakok.cicerone;

/** A navigation target; its key names the fragment transaction in the back stack. */
public abstract class Screen {
  protected String screenKey = getClass().getCanonicalName();

  public String getScreenKey() {
    return screenKey;
  }
}
