package com.gartebex.di.module;

import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for MyAddressDetailsFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindMyAddressDetailsFragment {
  private FragmentsModule_BindMyAddressDetailsFragment() {
  }

  public interface MyAddressDetailsFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on MyAddressDetailsFragment, so the MyAddressFragment list screen cannot be passed to
     * this factory's create.
     */
    public interface Factory extends AndroidInjector.Factory<MyAddressDetailsFragment> {
    }
  }
}
