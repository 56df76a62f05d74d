package com.gartebex.di.module;

import com.gartebex.ui.main.settings.SettingsFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for SettingsFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindSettingsFragment {
  private FragmentsModule_BindSettingsFragment() {
  }

  public interface SettingsFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<SettingsFragment> {
    }
  }
}
