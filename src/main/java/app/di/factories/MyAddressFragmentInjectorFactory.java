/*
 * Supplies the injector for a MyAddressFragment; each create call builds a new
 * FragmentSubcomponentImpl from the app component, the activity component and the fixed value 28.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindMyAddressFragment.MyAddressFragmentSubcomponent;
import com.gartebex.ui.main.myAddresses.MyAddressFragment;

import dagger.android.AndroidInjector;

public final class MyAddressFragmentInjectorFactory implements FragmentsModule_BindMyAddressFragment.MyAddressFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public MyAddressFragmentInjectorFactory(AppComponent2 appComponent,
                                          ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(MyAddressFragment fragment) {
    // Returns a fresh subcomponent per call, so repeated create calls never share one.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 28);
  }
}
