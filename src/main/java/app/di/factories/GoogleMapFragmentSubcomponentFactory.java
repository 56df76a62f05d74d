/*
 * Hands out injectors for GoogleMapFragment. Only the ActivityComponent is kept, because the
 * AppComponent2 argument is never stored. Each call builds a MapAndWidgetFragmentInjector with
 * index 0.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindGoogleMapFragment;
import com.gartebex.ui.common.map.GoogleMapFragment;

import dagger.android.AndroidInjector;

public final class GoogleMapFragmentSubcomponentFactory implements FragmentsModule_BindGoogleMapFragment.GoogleMapFragmentSubcomponent.Factory {
  public final ActivityComponent component;

  public GoogleMapFragmentSubcomponentFactory(AppComponent2 appComponent,
      ActivityComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<GoogleMapFragment> create(GoogleMapFragment fragment) {
    // Index 0 sends MapAndWidgetFragmentInjector.inject to its GoogleMapFragment branch, which
    // casts the instance to that type.
    return new MapAndWidgetFragmentInjector(component, 0);
  }
}
