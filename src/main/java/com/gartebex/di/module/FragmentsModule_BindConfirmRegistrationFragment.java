package com.gartebex.di.module;

import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for ConfirmRegistrationFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindConfirmRegistrationFragment {
  private FragmentsModule_BindConfirmRegistrationFragment() {
  }

  public interface ConfirmRegistrationFragmentSubcomponent extends AndroidInjector {
    /**
     * The type argument ties create to ConfirmRegistrationFragment; an instance of any other class
     * will not compile here.
     */
    public interface Factory extends AndroidInjector.Factory<ConfirmRegistrationFragment> {
    }
  }
}
