/*
 * Injects one of four fragment kinds, picked by an index fixed at construction: 0 is the Google
 * map, 1 the OSM map, 2 the test map, and any other value the address-list widget. Every branch
 * sets the fragment's dispatchingAndroidInjector from component.buildFragmentInjectors(). The
 * test-map and widget branches also give the fragment a presenter. The map and widget factories
 * here pass 0, 2 and 3.
 */
package app.di.factories;

import com.gartebex.di.module.FragmentsModule_BindGoogleMapFragment;
import com.gartebex.di.module.FragmentsModule_BindOsmMapFragment;
import com.gartebex.di.module.FragmentsModule_BindShowListAddressWidgetFragment;
import com.gartebex.di.module.FragmentsModule_BindTestMapFragment;
import com.gartebex.ui.common.map.GoogleMapFragment;
import com.gartebex.ui.common.map.OsmMapFragment;
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment;
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressPresenter;
import com.gartebex.ui.main.testMap.TestMapFragment;
import com.gartebex.ui.main.testMap.TestMapPresenter;

public final class MapAndWidgetFragmentInjector implements FragmentsModule_BindGoogleMapFragment.GoogleMapFragmentSubcomponent,
        FragmentsModule_BindOsmMapFragment.OsmMapFragmentSubcomponent,
        FragmentsModule_BindTestMapFragment.TestMapFragmentSubcomponent,
        FragmentsModule_BindShowListAddressWidgetFragment.WidgetListAddressFragmentSubcomponent{

  /**
   * Chooses the inject branch, so it must match the runtime class of the instance passed to
   * inject. Each branch casts to one fragment type, and a mismatch throws ClassCastException.
   */
  public final int index;
  public final ActivityComponent component;

  public MapAndWidgetFragmentInjector(ActivityComponent component, int index) {
    this.index = index;
    this.component = component;
  }

  @Override
  public void inject(Object instance) {
    // Each index maps to exactly one fragment type. For example, index 2 routes to
    // injectTestMapFragment.
    switch (index) {
      case 0:
        injectGoogleMapFragment((GoogleMapFragment) instance);
        break;
      case 1:
        injectOsmMapFragment((OsmMapFragment) instance);
        break;
      case 2:
        injectTestMapFragment((TestMapFragment) instance);
        break;
      default:
        // Every index outside 0 to 2 lands here, including negative values and values above 3.
        injectListAddressFragment((WidgetListAddressFragment) instance);
        break;
    }
  }

  private void injectGoogleMapFragment(GoogleMapFragment instance) {
    // buildFragmentInjectors is called again for each injection instead of reusing one result.
    instance.dispatchingAndroidInjector = component.buildFragmentInjectors();
  }

  private void injectOsmMapFragment(OsmMapFragment instance) {
    instance.dispatchingAndroidInjector = component.buildFragmentInjectors();
  }

  private void injectTestMapFragment(TestMapFragment instance) {
    instance.dispatchingAndroidInjector = component.buildFragmentInjectors();
    // Each injection creates a new presenter, so two TestMapFragment instances never share
    // presenter state.
    instance.presenter = new TestMapPresenter();
  }

  private void injectListAddressFragment(WidgetListAddressFragment instance) {
    instance.dispatchingAndroidInjector = component.buildFragmentInjectors();
    // As in the test-map branch, the widget gets its own fresh presenter on each inject call.
    instance.presenter = new WidgetListAddressPresenter();
  }

}
