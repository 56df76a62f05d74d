package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link SettingsFragmentInjectorFactory} on each get(). */
public final class SettingsFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public SettingsFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Reads appComponent and self at each call and keeps no instance between calls.
    return new SettingsFragmentInjectorFactory(component.appComponent, component.self);
  }
}
