package com.gartebex.di.module;

import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for ReplenishmentSelectionFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindReplenishmentSelectionFragment {
  private FragmentsModule_BindReplenishmentSelectionFragment() {
  }

  public interface ReplenishmentSelectionFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<ReplenishmentSelectionFragment> {
    }
  }
}
