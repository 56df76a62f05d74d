package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link ProcessingDestinationSubcomponentFactory} on each get(). */
public final class ProcessingDestinationAddressFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public ProcessingDestinationAddressFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // The provider's name says address, but the factory built here is
    // ProcessingDestinationSubcomponentFactory.
    return new ProcessingDestinationSubcomponentFactory(component.appComponent, component.self);
  }
}
