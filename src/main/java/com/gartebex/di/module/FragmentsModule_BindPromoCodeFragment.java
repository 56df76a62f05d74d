package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for PromoCodeFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindPromoCodeFragment {
  private FragmentsModule_BindPromoCodeFragment() {
  }

  public interface PromoCodeFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on Object, so create accepts any instance, not only a PromoCodeFragment.
     */
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
