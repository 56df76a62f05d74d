/*
 * Supplies the injector for a DestinationAddressesFragment; each create call builds a new
 * FragmentSubcomponentImpl from the app component, the activity component and the fixed value 13.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindDestinationAddressesFragment.DestinationAddressesFragmentSubcomponent;
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesFragment;

import dagger.android.AndroidInjector;

public final class DestinationAddressesFragmentInjectorFactory implements FragmentsModule_BindDestinationAddressesFragment.DestinationAddressesFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public DestinationAddressesFragmentInjectorFactory(AppComponent2 appComponent,
                                                     ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(DestinationAddressesFragment fragment) {
    // No state changes here: the factory only reads its two final fields, so one instance can
    // serve several create calls.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 13);
  }
}
