package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for AgreementFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindAgreementFragment {
  /**
   * No instance of this holder may be created; only its nested subcomponent and factory are
   * referenced.
   */
  private FragmentsModule_BindAgreementFragment() {
  }

  public interface AgreementFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
