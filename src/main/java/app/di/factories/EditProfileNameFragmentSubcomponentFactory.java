/*
 * Produces injectors for EditProfileNameFragment. The AppComponent2 and ActivityComponent kept
 * from construction are passed on, together with index 17, to a new FragmentSubcomponentImpl each
 * time create runs.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindEditProfileNameFragment;
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameFragment;

import dagger.android.AndroidInjector;

public final class EditProfileNameFragmentSubcomponentFactory implements FragmentsModule_BindEditProfileNameFragment.EditProfileNameFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public EditProfileNameFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<EditProfileNameFragment> create(EditProfileNameFragment fragment) {
    // No state changes here, so create may be called any number of times, and each call yields a
    // separate injector object.
    return new FragmentSubcomponentImpl(module, component, 17);
  }
}
