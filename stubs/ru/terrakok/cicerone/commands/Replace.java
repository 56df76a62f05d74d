// Stand-in for Cicerone 5's commands (ru.terrakok.cicerone 5 is not served here).
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

/** Replaces the current screen. */
public class Replace implements Command {
  private final Screen screen;

  public Replace(Screen screen) {
    this.screen = screen;
  }

  public Screen getScreen() {
    return screen;
  }
}
