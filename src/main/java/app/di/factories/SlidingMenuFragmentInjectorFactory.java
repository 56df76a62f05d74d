/*
 * Supplies the injector for a SlidingMenuFragment; each create call builds a new
 * FragmentSubcomponentImpl2 from the app component, the activity component and the fixed value 20.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindSlidingMenuFragment.SlidingMenuFragmentSubcomponent;
import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment;

import dagger.android.AndroidInjector;

public final class SlidingMenuFragmentInjectorFactory implements FragmentsModule_BindSlidingMenuFragment.SlidingMenuFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public SlidingMenuFragmentInjectorFactory(AppComponent2 appComponent,
                                            ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(SlidingMenuFragment fragment) {
    // Settings, splash and tab geocoding use this same class with 19, 21 and 22.
    return new FragmentSubcomponentImpl2(appComponent, mainSubcomponent, 20);
  }
}
