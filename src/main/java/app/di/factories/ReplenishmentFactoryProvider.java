package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new ReplenishmentFragmentSubcomponentFactory each call for this activity
 * subcomponent.
 */
public final class ReplenishmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public ReplenishmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new ReplenishmentFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
