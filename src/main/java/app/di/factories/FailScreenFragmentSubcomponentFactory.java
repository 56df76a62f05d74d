/*
 * Creates injectors for FailScreenFragment, which this factory registers through the
 * FragmentsModule_BindFailFragment interface. Each create call wraps the stored components and
 * index 18 in a new FragmentSubcomponentImpl.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindFailFragment;
import com.gartebex.ui.main.failScreen.FailScreenFragment;

import dagger.android.AndroidInjector;

public final class FailScreenFragmentSubcomponentFactory implements FragmentsModule_BindFailFragment.FailScreenFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public FailScreenFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<FailScreenFragment> create(FailScreenFragment fragment) {
    // Both stored fields go through unchanged, and index 18 is a constant.
    return new FragmentSubcomponentImpl(module, component, 18);
  }
}
