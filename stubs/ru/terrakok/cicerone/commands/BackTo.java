// Stand-in for Cicerone 5's commands (ru.terrakok.cicerone 5 is not served here).
package ru.terrakok.cicerone.commands;

import ru.terrakok.cicerone.Screen;

/** Goes back to the screen, or to the root when it is null or not in the chain. */
public class BackTo implements Command {
  private final Screen screen;

  public BackTo(Screen screen) {
    this.screen = screen;
  }

  public Screen getScreen() {
    return screen;
  }
}
