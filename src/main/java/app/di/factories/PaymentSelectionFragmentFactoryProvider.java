package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that builds a new PaymentSelectionSubcomponentFactory per call from the activity's
 * components.
 */
public final class PaymentSelectionFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;
  public PaymentSelectionFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }
  @Override
  public Object get() {
    // No caching: each call reads the component's fields and returns a distinct factory.
    return new PaymentSelectionSubcomponentFactory(component.appComponent, component.self);
  }
}
