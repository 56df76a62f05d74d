package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for ProfileFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindProfileFragment {
  private FragmentsModule_BindProfileFragment() {
  }

  public interface ProfileFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on Object, so create accepts any instance, not only a ProfileFragment.
     */
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
