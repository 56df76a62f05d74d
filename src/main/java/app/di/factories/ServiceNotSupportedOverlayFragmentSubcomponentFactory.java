package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindServiceNotSupportedOverlayFragment;
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedOverlayFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for ServiceNotSupportedOverlayFragment injectors; index 18 selects its branch in FragmentSubcomponentImpl2.
 */
public final class ServiceNotSupportedOverlayFragmentSubcomponentFactory implements FragmentsModule_BindServiceNotSupportedOverlayFragment.ServiceNotSupportedOverlayFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public ServiceNotSupportedOverlayFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(ServiceNotSupportedOverlayFragment fragment) {
    // The fragment argument is dropped; each call makes a new FragmentSubcomponentImpl2 from the
    // stored components and 18, so injectors for different fragment instances get identical
    // arguments.
    return new FragmentSubcomponentImpl2(appComponent, mainSubcomponent, 18);
  }
}
