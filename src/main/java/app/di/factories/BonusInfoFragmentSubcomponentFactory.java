package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindBonusInfoFragment;
import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for BonusInfoFragment injectors; index 5 selects its branch in FragmentSubcomponentImpl.
 */
public final class BonusInfoFragmentSubcomponentFactory implements FragmentsModule_BindBonusInfoFragment.BonusInfoFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public BonusInfoFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(BonusInfoFragment fragment) {
    // The fragment argument is not used; injection goes by index 5, which must stay paired with
    // BonusInfoFragment's branch in FragmentSubcomponentImpl.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 5);
  }
}
