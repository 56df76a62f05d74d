package com.gartebex.di.module;

import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for EditProfileEmailFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindEditProfileEmailFragment {
  private FragmentsModule_BindEditProfileEmailFragment() {
  }

  public interface EditProfileEmailFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on EditProfileEmailFragment, so this factory's create cannot receive
     * EditProfileNameFragment or any other screen.
     */
    public interface Factory extends AndroidInjector.Factory<EditProfileEmailFragment> {
    }
  }
}
