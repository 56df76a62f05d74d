package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for AdditionCardFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindAdditionCardFragment {
  private FragmentsModule_BindAdditionCardFragment() {
  }

  public interface AdditionCardFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on Object, so create accepts any instance at compile time, not only an
     * AdditionCardFragment.
     */
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
