package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for LoginFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindLoginFragment {
  private FragmentsModule_BindLoginFragment() {
  }

  public interface LoginFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on Object, so create places no compile-time limit on the instance passed.
     */
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
