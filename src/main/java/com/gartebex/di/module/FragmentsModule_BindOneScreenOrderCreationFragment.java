package com.gartebex.di.module;

import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for OneScreenOrderCreationFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindOneScreenOrderCreationFragment {
  private FragmentsModule_BindOneScreenOrderCreationFragment() {
  }

  public interface OneScreenOrderCreationFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on OneScreenOrderCreationFragment, distinct from OrderCreationMapFragment, which has
     * its own subcomponent and factory.
     */
    public interface Factory extends AndroidInjector.Factory<OneScreenOrderCreationFragment> {
    }
  }
}
