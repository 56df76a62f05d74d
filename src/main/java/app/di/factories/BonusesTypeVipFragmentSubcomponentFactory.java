package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindBonusesTypeVipFragment;
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for BonusesTypeVipFragment injectors; index 9 selects its branch in FragmentSubcomponentImpl.
 */
public final class BonusesTypeVipFragmentSubcomponentFactory implements FragmentsModule_BindBonusesTypeVipFragment.BonusesTypeVipFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public BonusesTypeVipFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(BonusesTypeVipFragment fragment) {
    // The fragment argument is not passed on; only the two stored components and the constant 9
    // reach the new FragmentSubcomponentImpl, and each call builds a fresh one.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 9);
  }
}
