package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for QrCodeGenerateFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindCodeGenerateFragment {
  private FragmentsModule_BindCodeGenerateFragment() {
  }

  /**
   * The holder says CodeGenerate, but references must use this nested name,
   * QrCodeGenerateFragmentSubcomponent.
   */
  public interface QrCodeGenerateFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
