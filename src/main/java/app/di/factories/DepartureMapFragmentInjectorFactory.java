/*
 * Supplies the injector for a DepartureMapFragment: each create call builds a new
 * FragmentSubcomponentImpl from the stored app component, the activity component and the fixed
 * value 12.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindDepartureMapFragment.DepartureMapFragmentSubcomponent;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment;

import dagger.android.AndroidInjector;

public final class DepartureMapFragmentInjectorFactory implements FragmentsModule_BindDepartureMapFragment.DepartureMapFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public DepartureMapFragmentInjectorFactory(AppComponent2 appComponent,
                                             ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(DepartureMapFragment fragment) {
    // The two components are passed on as stored; only the literal 12 is fixed by this class.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 12);
  }
}
