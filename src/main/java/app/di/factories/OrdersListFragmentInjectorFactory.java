/*
 * Supplies Dagger's Android injector for an OrdersListFragment by building a
 * FragmentSubcomponentImpl2 from the held AppComponent2 and ActivityComponent, plus the int 7.
 */
package app.di.factories;

import com.gartebex.di.module.*;
import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindHomeScreenFragment.OrdersListFragmentSubcomponent;
import com.gartebex.ui.main.ordersList.OrdersListFragment;

import dagger.android.AndroidInjector;

public final class OrdersListFragmentInjectorFactory  implements FragmentsModule_BindHomeScreenFragment.OrdersListFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public OrdersListFragmentInjectorFactory(AppComponent2 module, ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector create(OrdersListFragment fragment) {
    // A new FragmentSubcomponentImpl2 is built on every create call, so this factory never hands
    // the same injector to two fragments.
    return new FragmentSubcomponentImpl2(module,component,7);
  }
}
