package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link BonusInfoFragmentSubcomponentFactory} on each get(). */
public final class BonusInfoFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public BonusInfoFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Nothing is cached: every get() builds a new factory over the same component.
    return new BonusInfoFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
