package com.gartebex.di.module;

import com.gartebex.ui.main.failScreen.FailScreenFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for FailScreenFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindFailFragment {
  private FragmentsModule_BindFailFragment() {
  }

  /**
   * The holder says Fail, but the subcomponent and factory are named for FailScreenFragment.
   */
  public interface FailScreenFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<FailScreenFragment> {
    }
  }
}
