/*
 * Provides injectors for WidgetListAddressFragment. Only the ActivityComponent is retained, and
 * each create call wraps it in a MapAndWidgetFragmentInjector with index 3.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindShowListAddressWidgetFragment;
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment;

import dagger.android.AndroidInjector;

public final class WidgetListAddressFragmentSubcomponentFactory implements FragmentsModule_BindShowListAddressWidgetFragment.WidgetListAddressFragmentSubcomponent.Factory {
  public final ActivityComponent component;

  public WidgetListAddressFragmentSubcomponentFactory(AppComponent2 appComponent,
      ActivityComponent component) {
    this.component = component;
  }

  @Override
  public AndroidInjector<WidgetListAddressFragment> create(WidgetListAddressFragment fragment) {
    // Index 3 falls to the default branch of MapAndWidgetFragmentInjector.inject, which sets the
    // widget's injector and gives it a new WidgetListAddressPresenter.
    return new MapAndWidgetFragmentInjector(component, 3);
  }
}
