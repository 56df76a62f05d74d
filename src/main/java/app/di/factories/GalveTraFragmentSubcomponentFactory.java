package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindGalveTraFragment;
import com.gartebex.ui.main.bonuses.typeVip.galveTra.GalveTraFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for GalveTraFragment injectors; index 4 selects its branch in FragmentSubcomponentImpl.
 */
public final class GalveTraFragmentSubcomponentFactory implements FragmentsModule_BindGalveTraFragment.GalveTraFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public GalveTraFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(GalveTraFragment fragment) {
    // The fragment is not used; every injector this returns gets the same two components and the
    // constant 4, and a new FragmentSubcomponentImpl per call.
    return new FragmentSubcomponentImpl(appComponent, mainSubcomponent, 4);
  }
}
