/*
 * Supplies the injector for a SplashFragment; each create call builds a new
 * FragmentSubcomponentImpl2 from the app component, the activity component and the fixed value 21.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindSplashFragment.SplashFragmentSubcomponent;
import com.gartebex.ui.main.splash.SplashFragment;

import dagger.android.AndroidInjector;

public final class SplashFragmentInjectorFactory implements FragmentsModule_BindSplashFragment.SplashFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public SplashFragmentInjectorFactory(AppComponent2 appComponent,
                                       ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(SplashFragment fragment) {
    // Both stored components are passed as they are; only the literal 21 is chosen by this class.
    return new FragmentSubcomponentImpl2(appComponent, mainSubcomponent, 21);
  }
}
