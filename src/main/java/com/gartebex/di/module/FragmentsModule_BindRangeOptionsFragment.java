package com.gartebex.di.module;

import com.gartebex.ui.main.orderOptions.RangeOptionsFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for RangeOptionsFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindRangeOptionsFragment {
  private FragmentsModule_BindRangeOptionsFragment() {
  }

  public interface RangeOptionsFragmentSubcomponent extends AndroidInjector {
    /**
     * create accepts only a RangeOptionsFragment from the orderOptions package and returns its
     * injector.
     */
    public interface Factory extends AndroidInjector.Factory<RangeOptionsFragment> {
    }
  }
}
