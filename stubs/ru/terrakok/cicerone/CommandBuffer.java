// Stand-in for Cicerone 5's CommandBuffer (ru.terrakok.cicerone 5 is not served here).
package ru.terrakok.cicerone;

import java.util.LinkedList;
import java.util.Queue;
import ru.terrakok.cicerone.commands.Command;

/** Hands commands to the navigator, or keeps them until a navigator is set. */
public class CommandBuffer implements NavigatorHolder {
  private Navigator navigator;
  private final Queue<Command[]> pendingCommands = new LinkedList<>();

  @Override
  public void setNavigator(Navigator navigator) {
    this.navigator = navigator;
    while (!pendingCommands.isEmpty() && this.navigator != null) {
      executeCommands(pendingCommands.poll());
    }
  }

  @Override
  public void removeNavigator() {
    this.navigator = null;
  }

  void executeCommands(Command[] commands) {
    if (navigator != null) {
      navigator.applyCommands(commands);
    } else {
      pendingCommands.add(commands);
    }
  }
}
