package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link ProfileSubcomponentFactory} on each get(). */
public final class ProfileFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public ProfileFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Fields are read at call time; a null component fails here rather than on construction.
    return new ProfileSubcomponentFactory(component.appComponent, component.self);
  }
}
