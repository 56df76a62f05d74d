/*
 * Supplies the injector for a MyAddressDetailsFragment by building a new FragmentSubcomponentImpl
 * from the app component, the activity component and the fixed value 27 on each create call.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindMyAddressDetailsFragment.MyAddressDetailsFragmentSubcomponent;
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment;

import dagger.android.AndroidInjector;

public final class MyAddressDetailsFragmentInjectorFactory implements FragmentsModule_BindMyAddressDetailsFragment.MyAddressDetailsFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public MyAddressDetailsFragmentInjectorFactory(AppComponent2 appComponent,
                                                 ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(MyAddressDetailsFragment fragment) {
    // MyAddressFragmentInjectorFactory passes 28 to this same constructor along with the same
    // kinds of components.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 27);
  }
}
