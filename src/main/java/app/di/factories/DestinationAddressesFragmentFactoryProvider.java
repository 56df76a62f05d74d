package app.di.factories;

import dagger.internal.Provider;

/**
 * Dagger provider that hands out a fresh DestinationAddressesFragmentInjectorFactory on every
 * get(), bound to this activity subcomponent.
 */
public final class DestinationAddressesFragmentFactoryProvider implements Provider {
  /**
   * Only this reference is stored; its appComponent and self fields are dereferenced on each
   * get().
   */
  public final ActivityComponent component;

  public DestinationAddressesFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new DestinationAddressesFragmentInjectorFactory(component.appComponent, component.self);
  }
}
