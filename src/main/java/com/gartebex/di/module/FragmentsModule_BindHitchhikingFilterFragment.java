package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for HitchhikingFilterFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindHitchhikingFilterFragment {
  private FragmentsModule_BindHitchhikingFilterFragment() {
  }

  public interface HitchhikingFilterFragmentSubcomponent extends AndroidInjector {
    /**
     * Object type argument: create accepts any instance, with no compile-time fragment type check.
     */
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
