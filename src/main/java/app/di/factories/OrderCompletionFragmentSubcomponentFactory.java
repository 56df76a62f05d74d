/*
 * Supplies injectors for OrderCompletionFragment. Each create call wraps the two stored components
 * and the constant index 2 in a fresh FragmentSubcomponentImpl2.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindOrderCompletionFragment;
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment;

import dagger.android.AndroidInjector;

public final class OrderCompletionFragmentSubcomponentFactory implements FragmentsModule_BindOrderCompletionFragment.OrderCompletionFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public OrderCompletionFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<OrderCompletionFragment> create(OrderCompletionFragment fragment) {
    // The components are the shared objects held by this factory, and only the wrapper object is
    // new on each call.
    return new FragmentSubcomponentImpl2(module, component, 2);
  }
}
