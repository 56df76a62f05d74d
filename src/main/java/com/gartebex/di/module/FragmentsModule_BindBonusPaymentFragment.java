package com.gartebex.di.module;

import app.order2.BonusPaymentFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for BonusPaymentFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindBonusPaymentFragment {
  private FragmentsModule_BindBonusPaymentFragment() {
  }

  public interface BonusPaymentFragmentSubcomponent extends AndroidInjector {
    /**
     * BonusPaymentFragment comes from package app.order2, unlike the com.gartebex screens, so this
     * import must track that class.
     */
    public interface Factory extends AndroidInjector.Factory<BonusPaymentFragment> {
    }
  }
}
