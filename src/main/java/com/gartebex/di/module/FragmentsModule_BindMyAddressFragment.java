package com.gartebex.di.module;

import com.gartebex.ui.main.myAddresses.MyAddressFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for MyAddressFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindMyAddressFragment {
  private FragmentsModule_BindMyAddressFragment() {
  }

  public interface MyAddressFragmentSubcomponent extends AndroidInjector {
    /**
     * create takes the MyAddressFragment; its details screen has a separate subcomponent and
     * factory.
     */
    public interface Factory extends AndroidInjector.Factory<MyAddressFragment> {
    }
  }
}
