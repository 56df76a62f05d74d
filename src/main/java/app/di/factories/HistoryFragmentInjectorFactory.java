/*
 * Supplies Dagger's Android injector for a HistoryFragment by building a FragmentSubcomponentImpl
 * from the AppComponent2 and ActivityComponent held since construction, passed together with the
 * int 21.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindHistoryFragment.HistoryFragmentSubcomponent;
import com.gartebex.ui.main.history.HistoryFragment;

import dagger.android.AndroidInjector;

public final class HistoryFragmentInjectorFactory implements FragmentsModule_BindHistoryFragment.HistoryFragmentSubcomponent.Factory {

  public final AppComponent2 module;

  public final ActivityComponent component;

  public HistoryFragmentInjectorFactory(AppComponent2 module, ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector create(HistoryFragment fragment) {
    // Each create call returns a new FragmentSubcomponentImpl, and nothing is cached between
    // calls.
    return new FragmentSubcomponentImpl(module,component,21);
  }
}
