package com.gartebex.di.module;

import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for MyOrdersFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindMyOrdersFragment {
  private FragmentsModule_BindMyOrdersFragment() {
  }

  public interface MyOrdersFragmentSubcomponent extends AndroidInjector {
    /**
     * The type argument binds create to MyOrdersFragment from the hitchhiking package.
     */
    public interface Factory extends AndroidInjector.Factory<MyOrdersFragment> {
    }
  }
}
