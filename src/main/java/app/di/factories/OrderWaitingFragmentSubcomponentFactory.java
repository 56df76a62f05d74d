/*
 * Makes injectors for OrderWaitingFragment, which is registered through the
 * FragmentsModule_BindTaxiWaitingFragment factory interface. Each create call passes the stored
 * components and index 6 to a new FragmentSubcomponentImpl2.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindTaxiWaitingFragment;
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingFragment;

import dagger.android.AndroidInjector;

public final class OrderWaitingFragmentSubcomponentFactory implements FragmentsModule_BindTaxiWaitingFragment.OrderWaitingFragmentSubcomponent.Factory {
  public final AppComponent2 module;
  public final ActivityComponent component;

  public OrderWaitingFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<OrderWaitingFragment> create(OrderWaitingFragment fragment) {
    // Index 6 continues the FragmentSubcomponentImpl2 sequence that the order factories in this
    // package use.
    return new FragmentSubcomponentImpl2(module, component, 6);
  }
}
