package com.gartebex.di.module;

import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for OrderCompletionFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindOrderCompletionFragment {
  private FragmentsModule_BindOrderCompletionFragment() {
  }

  public interface OrderCompletionFragmentSubcomponent extends AndroidInjector {
    /**
     * create takes the OrderCompletionFragment to inject and returns the AndroidInjector for that
     * instance.
     */
    public interface Factory extends AndroidInjector.Factory<OrderCompletionFragment> {
    }
  }
}
