package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindReplenishmentSelectionFragment;
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for ReplenishmentSelectionFragment injectors; index 16 selects its branch in FragmentSubcomponentImpl2.
 */
public final class ReplenishmentSelectionFragmentSubcomponentFactory implements FragmentsModule_BindReplenishmentSelectionFragment.ReplenishmentSelectionFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public ReplenishmentSelectionFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(ReplenishmentSelectionFragment fragment) {
    // The fragment argument is unused; a fresh FragmentSubcomponentImpl2 is created on each call
    // with the stored components and 16, the value that sets it apart from the Replenishment
    // factory's 15.
    return new FragmentSubcomponentImpl2(appComponent, mainSubcomponent, 16);
  }
}
