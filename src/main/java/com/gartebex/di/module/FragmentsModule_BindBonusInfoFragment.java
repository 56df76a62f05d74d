package com.gartebex.di.module;

import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for BonusInfoFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindBonusInfoFragment {
  private FragmentsModule_BindBonusInfoFragment() {
  }

  public interface BonusInfoFragmentSubcomponent extends AndroidInjector {
    /**
     * The type argument makes create take a BonusInfoFragment, the instance whose injected members
     * this subcomponent fills.
     */
    public interface Factory extends AndroidInjector.Factory<BonusInfoFragment> {
    }
  }
}
