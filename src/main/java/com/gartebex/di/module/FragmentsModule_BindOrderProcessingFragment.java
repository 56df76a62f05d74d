package com.gartebex.di.module;

import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for OrderProcessingFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindOrderProcessingFragment {
  private FragmentsModule_BindOrderProcessingFragment() {
  }

  public interface OrderProcessingFragmentSubcomponent extends AndroidInjector {
    /**
     * The type argument makes OrderProcessingFragment the only instance type create accepts at
     * compile time.
     */
    public interface Factory extends AndroidInjector.Factory<OrderProcessingFragment> {
    }
  }
}
