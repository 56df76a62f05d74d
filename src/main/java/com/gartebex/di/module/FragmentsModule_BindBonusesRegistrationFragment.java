package com.gartebex.di.module;

import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for BonusesRegistrationFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindBonusesRegistrationFragment {
  private FragmentsModule_BindBonusesRegistrationFragment() {
  }

  public interface BonusesRegistrationFragmentSubcomponent extends AndroidInjector {
    /**
     * create receives the BonusesRegistrationFragment to inject; moving or renaming that class
     * means updating this type argument and import.
     */
    public interface Factory extends AndroidInjector.Factory<BonusesRegistrationFragment> {
    }
  }
}
