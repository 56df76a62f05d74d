package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new ReplenishmentFragmentSubcomponentFactory each call for this activity
 * subcomponent.
 */
public final class ReplenishmentFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public ReplenishmentFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // No instance is cached; a null component surfaces as a NullPointerException at this call.
    return new ReplenishmentFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
