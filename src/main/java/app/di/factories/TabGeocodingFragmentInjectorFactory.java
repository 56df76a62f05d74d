/*
 * Supplies the injector for a TabGeocodingFragment; each create call builds a new
 * FragmentSubcomponentImpl2 from the app component, the activity component and the fixed value 22.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindTabGeocodingFragment.TabGeocodingFragmentSubcomponent;
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingFragment;

import dagger.android.AndroidInjector;

public final class TabGeocodingFragmentInjectorFactory implements FragmentsModule_BindTabGeocodingFragment.TabGeocodingFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public TabGeocodingFragmentInjectorFactory(AppComponent2 appComponent,
                                             ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(TabGeocodingFragment fragment) {
    // The declared return type is the raw AndroidInjector, so callers receive it without a type
    // argument.
    return new FragmentSubcomponentImpl2(appComponent, mainSubcomponent, 22);
  }
}
