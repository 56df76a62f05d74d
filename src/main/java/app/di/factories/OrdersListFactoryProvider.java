package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new OrdersListFragmentInjectorFactory each call for this activity
 * subcomponent.
 */
public final class OrdersListFactoryProvider implements Provider {
  public final ActivityComponent component;

  public OrdersListFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new OrdersListFragmentInjectorFactory(component.appComponent, component.self);
  }
}
