/*
 * Makes injectors for HistoryDetailsFragment, which is bound through
 * FragmentsModule_BindHistoryItemDetailsFragment. It keeps both components and wraps them with
 * index 20 in a new FragmentSubcomponentImpl on every create call.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindHistoryItemDetailsFragment;
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment;

import dagger.android.AndroidInjector;

public final class HistoryDetailsFragmentSubcomponentFactory implements FragmentsModule_BindHistoryItemDetailsFragment.HistoryDetailsFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public HistoryDetailsFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<HistoryDetailsFragment> create(HistoryDetailsFragment fragment) {
    // Each call gives a distinct injector, while the components passed into it are the same
    // objects held by this factory.
    return new FragmentSubcomponentImpl(module, component, 20);
  }
}
