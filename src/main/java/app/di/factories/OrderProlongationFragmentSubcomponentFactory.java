/*
 * Produces injectors for OrderProlongationFragment. Both components passed to the constructor are
 * kept, and each create call returns a fresh FragmentSubcomponentImpl2 built from them with the
 * constant index 5.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindOrderProlongationFragment;
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment;

import dagger.android.AndroidInjector;

public final class OrderProlongationFragmentSubcomponentFactory implements FragmentsModule_BindOrderProlongationFragment.OrderProlongationFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public OrderProlongationFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<OrderProlongationFragment> create(OrderProlongationFragment fragment) {
    // Each call allocates a separate injector, while the components it holds are shared across all
    // of them.
    return new FragmentSubcomponentImpl2(module, component, 5);
  }
}
