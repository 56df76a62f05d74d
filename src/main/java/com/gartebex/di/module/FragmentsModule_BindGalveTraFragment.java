package com.gartebex.di.module;

import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for GalveTraFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindGalveTraFragment {
  private FragmentsModule_BindGalveTraFragment() {
  }

  public interface GalveTraFragmentSubcomponent extends AndroidInjector {
    /**
     * create accepts a GalveTraFragment from the bonuses typeVip package and returns its injector.
     */
    public interface Factory extends AndroidInjector.Factory<GalveTraFragment> {
    }
  }
}
