// Stand-in for Cicerone 5's SupportAppNavigator (ru.terrakok.cicerone 5 is not served here): it
// carries out the router's commands as fragment transactions in one container of the activity,
// keeping each screen's key as the back stack entry name.
package ru.terrakok.cicerone.android.support;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import java.util.LinkedList;
import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

public class SupportAppNavigator implements Navigator {
  protected final FragmentActivity activity;
  protected final FragmentManager fragmentManager;
  protected final int containerId;
  protected LinkedList<String> localStackCopy = new LinkedList<>();

  public SupportAppNavigator(FragmentActivity activity, int containerId) {
    this(activity, activity.getSupportFragmentManager(), containerId);
  }

  public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
    this.activity = activity;
    this.fragmentManager = fragmentManager;
    this.containerId = containerId;
  }

  @Override
  public void applyCommands(Command[] commands) {
    fragmentManager.executePendingTransactions();
    localStackCopy = new LinkedList<>();
    for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
      localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
    }
    for (Command command : commands) {
      applyCommand(command);
    }
  }

  protected void applyCommand(Command command) {
    if (command instanceof Forward) {
      activityForward((Forward) command);
    } else if (command instanceof Replace) {
      activityReplace((Replace) command);
    } else if (command instanceof BackTo) {
      backTo((BackTo) command);
    } else if (command instanceof Back) {
      fragmentBack();
    }
  }

  protected void activityForward(Forward command) {
    SupportAppScreen screen = (SupportAppScreen) command.getScreen();
    Intent intent = screen.getActivityIntent(activity);
    if (intent != null) {
      // Started without checking that an activity resolves; Cicerone's navigator checks this and
      // calls unexistingActivity instead of throwing ActivityNotFoundException.
      activity.startActivity(intent);
    } else {
      fragmentForward(command);
    }
  }

  protected void fragmentForward(Forward command) {
    SupportAppScreen screen = (SupportAppScreen) command.getScreen();
    Fragment fragment = createFragment(screen);
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
    transaction.replace(containerId, fragment).addToBackStack(screen.getScreenKey()).commit();
    localStackCopy.add(screen.getScreenKey());
  }

  protected void fragmentBack() {
    if (localStackCopy.size() > 0) {
      fragmentManager.popBackStack();
      localStackCopy.removeLast();
    } else {
      activityBack();
    }
  }

  protected void activityBack() {
    activity.finish();
  }

  protected void activityReplace(Replace command) {
    SupportAppScreen screen = (SupportAppScreen) command.getScreen();
    Intent intent = screen.getActivityIntent(activity);
    if (intent != null) {
      // Also unchecked: if startActivity throws, the activity is not finished, where Cicerone
      // still finishes it.
      activity.startActivity(intent);
      activity.finish();
    } else {
      fragmentReplace(command);
    }
  }

  protected void fragmentReplace(Replace command) {
    SupportAppScreen screen = (SupportAppScreen) command.getScreen();
    Fragment fragment = createFragment(screen);
    if (localStackCopy.size() > 0) {
      fragmentManager.popBackStack();
      localStackCopy.removeLast();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
      transaction.replace(containerId, fragment).addToBackStack(screen.getScreenKey()).commit();
      localStackCopy.add(screen.getScreenKey());
    } else {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), fragment, transaction);
      transaction.replace(containerId, fragment).commit();
    }
  }

  protected void backTo(BackTo command) {
    if (command.getScreen() == null) {
      backToRoot();
      return;
    }
    String key = command.getScreen().getScreenKey();
    int index = localStackCopy.indexOf(key);
    if (index == -1) {
      backToUnexisting((SupportAppScreen) command.getScreen());
      return;
    }
    int size = localStackCopy.size();
    for (int i = 1; i < size - index; i++) {
      localStackCopy.removeLast();
    }
    fragmentManager.popBackStack(key, 0);
  }

  private void backToRoot() {
    fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    localStackCopy.clear();
  }

  /** A screen not in the chain: goes back to the root. */
  protected void backToUnexisting(SupportAppScreen screen) {
    backToRoot();
  }

  /** Sets animations and the like on a transaction before it is committed. */
  protected void setupFragmentTransaction(Command command, Fragment currentFragment, Fragment nextFragment,
      FragmentTransaction fragmentTransaction) {}

  protected Fragment createFragment(SupportAppScreen screen) {
    Fragment fragment = screen.getFragment();
    if (fragment == null) {
      throw new RuntimeException("Can't create a screen: " + screen.getScreenKey());
    }
    return fragment;
  }
}
