package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindRatingFragment;
import com.gartebex.ui.main.rating.RatingFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for RatingFragment injectors; index 14 selects its branch in FragmentSubcomponentImpl2.
 */
public final class RatingFragmentSubcomponentFactory implements FragmentsModule_BindRatingFragment.RatingFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public RatingFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(RatingFragment fragment) {
    // The fragment is never read; each call returns a new FragmentSubcomponentImpl2 built from the
    // stored components and the constant 14.
    return new FragmentSubcomponentImpl2(appComponent, mainSubcomponent, 14);
  }
}
