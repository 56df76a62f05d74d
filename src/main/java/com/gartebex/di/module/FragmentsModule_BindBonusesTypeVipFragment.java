package com.gartebex.di.module;

import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for BonusesTypeVipFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindBonusesTypeVipFragment {
  private FragmentsModule_BindBonusesTypeVipFragment() {
  }

  public interface BonusesTypeVipFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on BonusesTypeVipFragment, so passing any other fragment to create fails at compile
     * time.
     */
    public interface Factory extends AndroidInjector.Factory<BonusesTypeVipFragment> {
    }
  }
}
