package com.gartebex.di.module;

import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for TabGeocodingFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindTabGeocodingFragment {
  private FragmentsModule_BindTabGeocodingFragment() {
  }

  public interface TabGeocodingFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<TabGeocodingFragment> {
    }
  }
}
