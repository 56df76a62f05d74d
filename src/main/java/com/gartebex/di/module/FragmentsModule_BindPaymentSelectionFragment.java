package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for PaymentSelectionFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindPaymentSelectionFragment {
  private FragmentsModule_BindPaymentSelectionFragment() {
  }

  public interface PaymentSelectionFragmentSubcomponent extends AndroidInjector {
    /**
     * Object type argument: create compiles for any instance, not only a PaymentSelectionFragment.
     */
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
