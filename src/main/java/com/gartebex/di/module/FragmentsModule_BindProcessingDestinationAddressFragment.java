package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for ProcessingDestinationAddressFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindProcessingDestinationAddressFragment {
  private FragmentsModule_BindProcessingDestinationAddressFragment() {
  }

  public interface ProcessingDestinationAddressFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on Object, so create has no compile-time check that it receives a
     * ProcessingDestinationAddressFragment.
     */
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
