package com.gartebex.di.module;

import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for HistoryDetailsFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindHistoryItemDetailsFragment {
  private FragmentsModule_BindHistoryItemDetailsFragment() {
  }

  /**
   * The holder says HistoryItemDetails, but this subcomponent is named for HistoryDetailsFragment,
   * the class its factory accepts.
   */
  public interface HistoryDetailsFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<HistoryDetailsFragment> {
    }
  }
}
