package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new OrderProcessingFragmentSubcomponentFactory each call for this
 * activity subcomponent.
 */
public final class OrderProcessingFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public OrderProcessingFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Returned as Object because Provider is raw; callers must cast to the subcomponent factory.
    return new OrderProcessingFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
