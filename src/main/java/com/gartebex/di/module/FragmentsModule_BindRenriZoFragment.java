package com.gartebex.di.module;

import com.gartebex.ui.main.orderOptions.renriZo.RenriZoFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for RenriZoFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindRenriZoFragment {
  private FragmentsModule_BindRenriZoFragment() {
  }

  public interface RenriZoFragmentSubcomponent extends AndroidInjector {
    /**
     * create takes a RenriZoFragment from orderOptions.renriZo and returns the injector for it.
     */
    public interface Factory extends AndroidInjector.Factory<RenriZoFragment> {
    }
  }
}
