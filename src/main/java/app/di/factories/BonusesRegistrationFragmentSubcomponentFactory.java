package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindBonusesRegistrationFragment;
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for BonusesRegistrationFragment injectors; index 7 selects its branch in FragmentSubcomponentImpl.
 */
public final class BonusesRegistrationFragmentSubcomponentFactory implements FragmentsModule_BindBonusesRegistrationFragment.BonusesRegistrationFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public BonusesRegistrationFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(BonusesRegistrationFragment fragment) {
    // The fragment argument is not used; injection goes by index 7, which must stay paired with
    // BonusesRegistrationFragment's branch and differ from every other factory's index.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 7);
  }
}
