/*
 * Returns injectors for GeocodingFragment. It stores the app-level and activity-level components
 * once, and then each create call builds a new FragmentSubcomponentImpl from them with index 19.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindGeocodingFragment;
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment;

import dagger.android.AndroidInjector;

public final class GeocodingFragmentSubcomponentFactory implements FragmentsModule_BindGeocodingFragment.GeocodingFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public GeocodingFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<GeocodingFragment> create(GeocodingFragment fragment) {
    // The same two components are shared by every injector this factory returns.
    return new FragmentSubcomponentImpl(module, component, 19);
  }
}
