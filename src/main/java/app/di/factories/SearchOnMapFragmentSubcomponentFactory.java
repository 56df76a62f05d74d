package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindDestinationMapFragment;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for SearchOnMapFragment injectors; index 17 selects its branch in FragmentSubcomponentImpl2.
 */
public final class SearchOnMapFragmentSubcomponentFactory implements FragmentsModule_BindDestinationMapFragment.SearchOnMapFragmentSubcomponent.Factory {
  public final AppComponent2 appComponent;

  public final ActivityComponent mainSubcomponent;

  public SearchOnMapFragmentSubcomponentFactory(AppComponent2 appComponent, ActivityComponent mainSubcomponent) {
    this.appComponent = appComponent;
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public AndroidInjector create(SearchOnMapFragment fragment) {
    // The Factory interface is nested under FragmentsModule_BindDestinationMapFragment, not a
    // search-on-map module. The fragment is unused; only 17 varies.
    return new FragmentSubcomponentImpl2(appComponent, mainSubcomponent, 17);
  }
}
