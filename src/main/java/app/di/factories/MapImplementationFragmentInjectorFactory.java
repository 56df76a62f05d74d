/*
 * Supplies the injector for a MapImplementationFragment; create passes the app component, the
 * activity component and the fixed value 26 to a new FragmentSubcomponentImpl.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindMapImplementationFragment.MapImplementationFragmentSubcomponent;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationFragment;

import dagger.android.AndroidInjector;

public final class MapImplementationFragmentInjectorFactory implements FragmentsModule_BindMapImplementationFragment.MapImplementationFragmentSubcomponent.Factory {
  /**
   * Both fields are final and set once in the constructor, so create reads the same components on
   * every call.
   */
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public MapImplementationFragmentInjectorFactory(AppComponent2 appComponent,
                                                  ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(MapImplementationFragment fragment) {
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 26);
  }
}
