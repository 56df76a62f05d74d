package com.gartebex.di.module;

import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for DestinationAddressesFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindDestinationAddressesFragment {
  private FragmentsModule_BindDestinationAddressesFragment() {
  }

  public interface DestinationAddressesFragmentSubcomponent extends AndroidInjector {
    /**
     * Bound to DestinationAddressesFragment from the orderCreation package; the type argument must
     * name that exact class for create to accept it.
     */
    public interface Factory extends AndroidInjector.Factory<DestinationAddressesFragment> {
    }
  }
}
