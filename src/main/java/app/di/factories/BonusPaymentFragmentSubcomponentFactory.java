package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindBonusPaymentFragment;
import app.order2.BonusPaymentFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for BonusPaymentFragment injectors; index 6 selects its branch in FragmentSubcomponentImpl.
 */
public final class BonusPaymentFragmentSubcomponentFactory implements FragmentsModule_BindBonusPaymentFragment.BonusPaymentFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public BonusPaymentFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(BonusPaymentFragment fragment) {
    // The fragment argument is not used; index 6 alone picks the branch, so it must stay unique
    // among these factories.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 6);
  }
}
