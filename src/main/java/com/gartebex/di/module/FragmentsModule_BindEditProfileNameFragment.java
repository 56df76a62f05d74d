package com.gartebex.di.module;

import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for EditProfileNameFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindEditProfileNameFragment {
  private FragmentsModule_BindEditProfileNameFragment() {
  }

  public interface EditProfileNameFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on EditProfileNameFragment, so this factory's create cannot receive
     * EditProfileEmailFragment or any other screen.
     */
    public interface Factory extends AndroidInjector.Factory<EditProfileNameFragment> {
    }
  }
}
