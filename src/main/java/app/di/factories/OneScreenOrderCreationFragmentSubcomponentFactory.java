/*
 * Yields injectors for OneScreenOrderCreationFragment. The AppComponent2 and ActivityComponent
 * captured at construction go, together with index 1, into a new FragmentSubcomponentImpl2 every
 * time create is called.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindOneScreenOrderCreationFragment;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment;

import dagger.android.AndroidInjector;

public final class OneScreenOrderCreationFragmentSubcomponentFactory implements FragmentsModule_BindOneScreenOrderCreationFragment.OneScreenOrderCreationFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public OneScreenOrderCreationFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<OneScreenOrderCreationFragment> create(OneScreenOrderCreationFragment fragment) {
    // Index 1 belongs to the FragmentSubcomponentImpl2 sequence, where the overlay factory uses 0
    // and the order-completion factory uses 2.
    return new FragmentSubcomponentImpl2(module, component, 1);
  }
}
