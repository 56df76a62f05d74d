package com.gartebex.di.module;

import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for OrderCreationMapFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindOrderCreationMapFragment {
  private FragmentsModule_BindOrderCreationMapFragment() {
  }

  public interface OrderCreationMapFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on OrderCreationMapFragment; the one-screen order creation fragment needs its own
     * separate factory.
     */
    public interface Factory extends AndroidInjector.Factory<OrderCreationMapFragment> {
    }
  }
}
