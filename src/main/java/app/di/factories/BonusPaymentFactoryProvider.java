package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that creates a fresh BonusPaymentFragmentSubcomponentFactory per call for this
 * activity.
 */
public final class BonusPaymentFactoryProvider implements Provider {
  public final ActivityComponent component;
  public BonusPaymentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new BonusPaymentFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
