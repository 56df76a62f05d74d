package com.gartebex.di.module;

import com.gartebex.ui.main.geocodingScreen.GeocodingFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for GeocodingFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindGeocodingFragment {
  private FragmentsModule_BindGeocodingFragment() {
  }

  public interface GeocodingFragmentSubcomponent extends AndroidInjector {
    /**
     * The type argument fixes GeocodingFragment as the only instance type create accepts.
     */
    public interface Factory extends AndroidInjector.Factory<GeocodingFragment> {
    }
  }
}
