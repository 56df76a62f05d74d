package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for AboutAppFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindAboutAppFragment {
  /**
   * Private, so the class is never instantiated; it only scopes the nested subcomponent and
   * factory types.
   */
  private FragmentsModule_BindAboutAppFragment() {
  }

  public interface AboutAppFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
