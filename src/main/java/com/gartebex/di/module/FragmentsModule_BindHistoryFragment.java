package com.gartebex.di.module;

import com.gartebex.ui.main.history.HistoryFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for HistoryFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindHistoryFragment {
  private FragmentsModule_BindHistoryFragment() {
  }

  public interface HistoryFragmentSubcomponent extends AndroidInjector {
    /**
     * create takes the HistoryFragment; its details screen has its own subcomponent and factory.
     */
    public interface Factory extends AndroidInjector.Factory<HistoryFragment> {
    }
  }
}
