/*
 * Provides injectors for MyOrdersFragment. It stores the two components passed to the constructor,
 * and each create call returns a new FragmentSubcomponentImpl carrying them plus the fixed index
 * 29.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindMyOrdersFragment;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment;

import dagger.android.AndroidInjector;

public final class MyOrdersFragmentSubcomponentFactory implements FragmentsModule_BindMyOrdersFragment.MyOrdersFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public MyOrdersFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<MyOrdersFragment> create(MyOrdersFragment fragment) {
    // Index 29 is a constant, so this factory always produces an injector configured the same way.
    return new FragmentSubcomponentImpl(module, component, 29);
  }
}
