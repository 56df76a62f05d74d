package com.gartebex.di.module;

import com.gartebex.ui.common.map.GoogleMapFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for GoogleMapFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindGoogleMapFragment {
  private FragmentsModule_BindGoogleMapFragment() {
  }

  public interface GoogleMapFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on GoogleMapFragment from ui.common.map, separate from the OsmMap and
     * MapImplementation contributions.
     */
    public interface Factory extends AndroidInjector.Factory<GoogleMapFragment> {
    }
  }
}
