package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link FailScreenFragmentSubcomponentFactory} on each get(). */
public final class FailScreenFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public FailScreenFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Nothing is cached, so repeated calls give distinct factories sharing the same components.
    return new FailScreenFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
