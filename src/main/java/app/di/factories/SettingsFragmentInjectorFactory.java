/*
 * Supplies the injector for a SettingsFragment; unlike the chat or address factories it builds a
 * FragmentSubcomponentImpl2, handing it the app component, the activity component and the fixed
 * value 19 on each create call.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindSettingsFragment.SettingsFragmentSubcomponent;
import com.gartebex.ui.main.settings.SettingsFragment;

import dagger.android.AndroidInjector;

public final class SettingsFragmentInjectorFactory implements FragmentsModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public SettingsFragmentInjectorFactory(AppComponent2 appComponent,
                                         ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(SettingsFragment fragment) {
    // A new object comes back per call; none is cached.
    return new FragmentSubcomponentImpl2(appComponent, mainSubcomponent, 19);
  }
}
