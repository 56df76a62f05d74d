// Stand-in for Cicerone 5's Navigator (ru.terrakok.cicerone 5 is not served here).
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Applies the router's navigation commands to the screen. */
public interface Navigator {
  void applyCommands(Command[] commands);
}
