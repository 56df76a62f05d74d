/*
 * Hands out injectors for TestMapFragment. Only the ActivityComponent is stored, because the
 * AppComponent2 argument is dropped. Each call builds a MapAndWidgetFragmentInjector with index 2.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindTestMapFragment;
import com.gartebex.ui.main.testMap.TestMapFragment;

import dagger.android.AndroidInjector;

public final class TestMapFragmentSubcomponentFactory implements FragmentsModule_BindTestMapFragment.TestMapFragmentSubcomponent.Factory {
  public final ActivityComponent component;

  public TestMapFragmentSubcomponentFactory(AppComponent2 appComponent,
      ActivityComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<TestMapFragment> create(TestMapFragment fragment) {
    // Index 2 selects the test-map branch, which sets the fragment's injector and gives it a new
    // TestMapPresenter.
    return new MapAndWidgetFragmentInjector(component, 2);
  }
}
