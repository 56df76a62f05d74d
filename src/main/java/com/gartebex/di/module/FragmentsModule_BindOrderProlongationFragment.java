package com.gartebex.di.module;

import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for OrderProlongationFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindOrderProlongationFragment {
  private FragmentsModule_BindOrderProlongationFragment() {
  }

  public interface OrderProlongationFragmentSubcomponent extends AndroidInjector {
    /**
     * create takes the OrderProlongationFragment; moving that class out of orderProlongation
     * requires updating this import.
     */
    public interface Factory extends AndroidInjector.Factory<OrderProlongationFragment> {
    }
  }
}
