package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindReplenishmentFragment;
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for ReplenishmentFragment injectors; index 15 selects its branch in FragmentSubcomponentImpl2.
 */
public final class ReplenishmentFragmentSubcomponentFactory implements FragmentsModule_BindReplenishmentFragment.ReplenishmentFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public ReplenishmentFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(ReplenishmentFragment fragment) {
    // Only the two stored components and 15 reach the injector; the fragment argument is ignored,
    // so injectors for different fragments get identical constructor arguments.
    return new FragmentSubcomponentImpl2(appComponent, mainSubcomponent, 15);
  }
}
