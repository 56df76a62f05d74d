package com.gartebex.di.module;

import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedOverlayFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for ServiceNotSupportedOverlayFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindServiceNotSupportedOverlayFragment {
  private FragmentsModule_BindServiceNotSupportedOverlayFragment() {
  }

  public interface ServiceNotSupportedOverlayFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<ServiceNotSupportedOverlayFragment> {
    }
  }
}
