package com.gartebex.di.module;

import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for SlidingMenuFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindSlidingMenuFragment {
  private FragmentsModule_BindSlidingMenuFragment() {
  }

  public interface SlidingMenuFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<SlidingMenuFragment> {
    }
  }
}
