package com.gartebex.di.module;

import com.gartebex.ui.main.testMap.TestMapFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for TestMapFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindTestMapFragment {
  private FragmentsModule_BindTestMapFragment() {
  }

  public interface TestMapFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<TestMapFragment> {
    }
  }
}
