// Stand-in for Cicerone 5's NavigatorHolder (ru.terrakok.cicerone 5 is not served here).
package ru.terrakok.cicerone;

/** Where the active screen sets and removes its navigator (onResume / onPause). */
public interface NavigatorHolder {
  void setNavigator(Navigator navigator);

  void removeNavigator();
}
