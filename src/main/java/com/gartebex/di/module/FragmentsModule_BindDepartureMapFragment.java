package com.gartebex.di.module;

import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for DepartureMapFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindDepartureMapFragment {
  private FragmentsModule_BindDepartureMapFragment() {
  }

  public interface DepartureMapFragmentSubcomponent extends AndroidInjector {
    /**
     * create accepts only a DepartureMapFragment and yields the AndroidInjector whose inject call
     * fills that fragment's members.
     */
    public interface Factory extends AndroidInjector.Factory<DepartureMapFragment> {
    }
  }
}
