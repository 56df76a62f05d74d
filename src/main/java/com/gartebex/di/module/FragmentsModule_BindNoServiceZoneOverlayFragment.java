package com.gartebex.di.module;

import com.gartebex.ui.common.serviceNotSupported.NoServiceZoneOverlayFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for NoServiceZoneOverlayFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindNoServiceZoneOverlayFragment {
  private FragmentsModule_BindNoServiceZoneOverlayFragment() {
  }

  public interface NoServiceZoneOverlayFragmentSubcomponent extends AndroidInjector {
    /**
     * create accepts only a NoServiceZoneOverlayFragment from ui.common.serviceNotSupported; any
     * other instance fails to compile.
     */
    public interface Factory extends AndroidInjector.Factory<NoServiceZoneOverlayFragment> {
    }
  }
}
