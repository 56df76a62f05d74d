package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that creates a fresh BonusPaymentFragmentSubcomponentFactory per call for this
 * activity.
 */
public final class BonusPaymentFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;
  public BonusPaymentFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Nothing is cached: each get() builds a new factory over this same activity component.
    return new BonusPaymentFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
