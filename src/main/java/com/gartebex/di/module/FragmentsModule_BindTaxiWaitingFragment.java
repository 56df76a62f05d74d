package com.gartebex.di.module;

import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for OrderWaitingFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindTaxiWaitingFragment {
  private FragmentsModule_BindTaxiWaitingFragment() {
  }

  public interface OrderWaitingFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<OrderWaitingFragment> {
    }
  }
}
