/*
 * Supplies injectors for EditProfileEmailFragment. It holds the two components given at
 * construction, and each create call returns a new FragmentSubcomponentImpl built from them with
 * the constant index 16.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindEditProfileEmailFragment;
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailFragment;

import dagger.android.AndroidInjector;

public final class EditProfileEmailFragmentSubcomponentFactory implements FragmentsModule_BindEditProfileEmailFragment.EditProfileEmailFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public EditProfileEmailFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<EditProfileEmailFragment> create(EditProfileEmailFragment fragment) {
    // The index is fixed per factory, so index 16 is the only thing that sets this factory's
    // result apart from its sibling factories.
    return new FragmentSubcomponentImpl(module, component, 16);
  }
}
