package com.gartebex.di.module;

import com.gartebex.ui.common.map.mapImplementation.MapImplementationFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for MapImplementationFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindMapImplementationFragment {
  private FragmentsModule_BindMapImplementationFragment() {
  }

  public interface MapImplementationFragmentSubcomponent extends AndroidInjector {
    /**
     * create accepts only a MapImplementationFragment, the ui.common.map.mapImplementation class
     * imported above, and returns its injector.
     */
    public interface Factory extends AndroidInjector.Factory<MapImplementationFragment> {
    }
  }
}
