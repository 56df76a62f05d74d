// Stand-in for Cicerone 5's Router (ru.terrakok.cicerone 5 is not served here). The app calls it
// both by its real method names and by the shortened names of the build it was taken from
// (a, c, d, e, f, g, h, i); each shortened name does what the real method of that name does.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class Router {
  /** The command buffer, which is also the navigator holder. */
  public final CommandBuffer a = new CommandBuffer();

  public CommandBuffer getCommandBuffer() {
    return a;
  }

  protected void executeCommands(Command... commands) {
    a.executeCommands(commands);
  }

  /** Opens the screen on top of the current one. */
  public void navigateTo(Screen screen) {
    executeCommands(new Forward(screen));
  }

  /** Clears the back stack and shows the screen as the only one. */
  public void newRootScreen(Screen screen) {
    executeCommands(new BackTo(null), new Replace(screen));
  }

  /** Replaces the current screen. */
  public void replaceScreen(Screen screen) {
    executeCommands(new Replace(screen));
  }

  /** Goes back to the screen in the chain, or to the root if it is not there (or null). */
  public void backTo(Screen screen) {
    executeCommands(new BackTo(screen));
  }

  /** Opens several screens one on top of the other. */
  public void newChain(Screen... screens) {
    Command[] commands = new Command[screens.length];
    for (int i = 0; i < screens.length; i++) {
      commands[i] = new Forward(screens[i]);
    }
    executeCommands(commands);
  }

  /** Clears the back stack, shows the first screen as the root and the others above it. */
  public void newRootChain(Screen... screens) {
    Command[] commands = new Command[screens.length + 1];
    commands[0] = new BackTo(null);
    if (screens.length > 0) {
      commands[1] = new Replace(screens[0]);
      for (int i = 1; i < screens.length; i++) {
        commands[i + 1] = new Forward(screens[i]);
      }
    }
    executeCommands(commands);
  }

  /** Goes back to the root and leaves it. */
  public void finishChain() {
    executeCommands(new BackTo(null), new Back());
  }

  /** Leaves the current screen. */
  public void exit() {
    executeCommands(new Back());
  }

  public void a(Screen screen) {
    backTo(screen);
  }

  public void c() {
    exit();
  }

  public void d() {
    finishChain();
  }

  public void e(Screen screen) {
    navigateTo(screen);
  }

  public void f(Screen... screens) {
    newChain(screens);
  }

  public void g(Screen... screens) {
    newRootChain(screens);
  }

  public void h(Screen screen) {
    newRootScreen(screen);
  }

  public void i(Screen screen) {
    replaceScreen(screen);
  }
}
