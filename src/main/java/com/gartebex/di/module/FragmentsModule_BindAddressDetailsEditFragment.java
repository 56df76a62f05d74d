package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for AddressDetailsEditFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindAddressDetailsEditFragment {
  private FragmentsModule_BindAddressDetailsEditFragment() {
  }

  /**
   * Instances come only through the nested Factory; this interface adds no members beyond
   * AndroidInjector's own.
   */
  public interface AddressDetailsEditFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
