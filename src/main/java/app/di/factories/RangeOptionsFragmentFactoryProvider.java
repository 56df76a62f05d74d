package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link RangeOptionsFragmentSubcomponentFactory} on each get(). */
public final class RangeOptionsFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public RangeOptionsFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call builds a distinct factory; fields of the held component are read now.
    return new RangeOptionsFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
