package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindRangeOptionsFragment;
import com.gartebex.ui.main.orderOptions.RangeOptionsFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for RangeOptionsFragment injectors; index 13 selects its branch in FragmentSubcomponentImpl2.
 */
public final class RangeOptionsFragmentSubcomponentFactory implements FragmentsModule_BindRangeOptionsFragment.RangeOptionsFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public RangeOptionsFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(RangeOptionsFragment fragment) {
    // Unlike the factories using 4 or 9, this one targets FragmentSubcomponentImpl2; the fragment
    // argument is ignored and a new injector is built per call.
    return new FragmentSubcomponentImpl2(appComponent, mainSubcomponent, 13);
  }
}
