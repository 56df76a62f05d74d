package com.gartebex.di.module;

import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for BonusesTypeBasicFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindBonusesTypeBasicFragment {
  /**
   * Private so no instance ever exists; only the nested BonusesTypeBasicFragmentSubcomponent and
   * its Factory are used.
   */
  private FragmentsModule_BindBonusesTypeBasicFragment() {
  }

  public interface BonusesTypeBasicFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<BonusesTypeBasicFragment> {
    }
  }
}
