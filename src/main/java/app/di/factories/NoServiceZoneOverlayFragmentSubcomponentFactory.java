/*
 * Builds injectors for NoServiceZoneOverlayFragment. Unlike the factories that use
 * FragmentSubcomponentImpl, it creates a FragmentSubcomponentImpl2, passing the stored components
 * and index 0 on each create call.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindNoServiceZoneOverlayFragment;
import com.gartebex.ui.common.serviceNotSupported.NoServiceZoneOverlayFragment;

import dagger.android.AndroidInjector;

public final class NoServiceZoneOverlayFragmentSubcomponentFactory implements FragmentsModule_BindNoServiceZoneOverlayFragment.NoServiceZoneOverlayFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public NoServiceZoneOverlayFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<NoServiceZoneOverlayFragment> create(NoServiceZoneOverlayFragment fragment) {
    // Index 0 is given to FragmentSubcomponentImpl2, so it is read against that class's own
    // numbering and not against FragmentSubcomponentImpl's numbering.
    return new FragmentSubcomponentImpl2(module, component, 0);
  }
}
