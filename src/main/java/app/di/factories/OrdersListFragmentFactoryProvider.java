package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new OrdersListFragmentInjectorFactory each call for this activity
 * subcomponent.
 */
public final class OrdersListFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public OrdersListFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // appComponent and self are read on every call; no factory instance is kept between calls.
    return new OrdersListFragmentInjectorFactory(component.appComponent, component.self);
  }
}
