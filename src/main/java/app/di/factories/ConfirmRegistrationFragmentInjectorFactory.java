/*
 * Supplies the injector for a ConfirmRegistrationFragment by handing the app component, the
 * activity component and the fixed value 11 to a new FragmentSubcomponentImpl on each create call.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindConfirmRegistrationFragment.ConfirmRegistrationFragmentSubcomponent;
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment;

import dagger.android.AndroidInjector;

public final class ConfirmRegistrationFragmentInjectorFactory implements FragmentsModule_BindConfirmRegistrationFragment.ConfirmRegistrationFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public ConfirmRegistrationFragmentInjectorFactory(AppComponent2 appComponent,
                                                    ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(ConfirmRegistrationFragment fragment) {
    // Other factories call this constructor with 10 or 12 instead; the two components are passed
    // through unchanged.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 11);
  }
}
