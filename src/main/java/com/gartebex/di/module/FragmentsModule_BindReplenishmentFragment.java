package com.gartebex.di.module;

import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for ReplenishmentFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindReplenishmentFragment {
  private FragmentsModule_BindReplenishmentFragment() {
  }

  public interface ReplenishmentFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<ReplenishmentFragment> {
    }
  }
}
