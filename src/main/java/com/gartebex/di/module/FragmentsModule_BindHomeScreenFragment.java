package com.gartebex.di.module;

import com.gartebex.ui.main.ordersList.OrdersListFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for OrdersListFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindHomeScreenFragment {
  private FragmentsModule_BindHomeScreenFragment() {
  }

  /**
   * The holder is named HomeScreen, yet this subcomponent and its factory serve
   * OrdersListFragment.
   */
  public interface OrdersListFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<OrdersListFragment> {
    }
  }
}
