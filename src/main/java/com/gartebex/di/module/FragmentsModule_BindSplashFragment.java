package com.gartebex.di.module;

import com.gartebex.ui.main.splash.SplashFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for SplashFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindSplashFragment {
  private FragmentsModule_BindSplashFragment() {
  }

  public interface SplashFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<SplashFragment> {
    }
  }
}
