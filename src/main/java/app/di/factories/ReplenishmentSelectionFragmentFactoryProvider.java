package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new ReplenishmentSelectionFragmentSubcomponentFactory each call for this
 * activity subcomponent.
 */
public final class ReplenishmentSelectionFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public ReplenishmentSelectionFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Fields are read at call time and returned as Object via the raw Provider; callers cast.
    return new ReplenishmentSelectionFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
