/*
 * Creates injectors for OrderProcessingFragment. The stored app and activity components, together
 * with index 4, are handed to a new FragmentSubcomponentImpl2 each time create runs.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindOrderProcessingFragment;
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment;

import dagger.android.AndroidInjector;

public final class OrderProcessingFragmentSubcomponentFactory implements FragmentsModule_BindOrderProcessingFragment.OrderProcessingFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public OrderProcessingFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<OrderProcessingFragment> create(OrderProcessingFragment fragment) {
    // There is no branching here, so the result depends only on the two stored fields and the
    // literal 4.
    return new FragmentSubcomponentImpl2(module, component, 4);
  }
}
