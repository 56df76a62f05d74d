package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindBonusesTypeBasicFragment;
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for BonusesTypeBasicFragment injectors; index 8 selects its branch in FragmentSubcomponentImpl.
 */
public final class BonusesTypeBasicFragmentSubcomponentFactory implements FragmentsModule_BindBonusesTypeBasicFragment.BonusesTypeBasicFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public BonusesTypeBasicFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(BonusesTypeBasicFragment fragment) {
    // The fragment argument is not used; injection goes by index 8, which must stay paired with
    // BonusesTypeBasicFragment's branch and differ from other factories' indices.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 8);
  }
}
