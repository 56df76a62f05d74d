package com.gartebex.di.module;

import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for SearchOnMapFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindDestinationMapFragment {
  private FragmentsModule_BindDestinationMapFragment() {
  }

  /**
   * The holder is named DestinationMap, yet this subcomponent and its factory serve
   * SearchOnMapFragment.
   */
  public interface SearchOnMapFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<SearchOnMapFragment> {
    }
  }
}
