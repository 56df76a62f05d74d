package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link BonusesTypeVipFragmentSubcomponentFactory} on each get(). */
public final class BonusesTypeVipFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public BonusesTypeVipFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Fields are read here, not in the constructor, and no instance is cached between calls.
    return new BonusesTypeVipFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
