package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for OsmMapFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindOsmMapFragment {
  private FragmentsModule_BindOsmMapFragment() {
  }

  public interface OsmMapFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on Object, so create accepts any instance, not only an OsmMapFragment.
     */
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
