/*
 * Returns injectors for OrderCreationMapFragment. It keeps both components from construction and,
 * on each create call, builds a new FragmentSubcomponentImpl2 from them with index 3.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindOrderCreationMapFragment;
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment;

import dagger.android.AndroidInjector;

public final class OrderCreationMapFragmentSubcomponentFactory implements FragmentsModule_BindOrderCreationMapFragment.OrderCreationMapFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public OrderCreationMapFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<OrderCreationMapFragment> create(OrderCreationMapFragment fragment) {
    // Index 3 is fixed, so every OrderCreationMapFragment gets an injector built with the same
    // index.
    return new FragmentSubcomponentImpl2(module, component, 3);
  }
}
