package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link MyAddressFragmentInjectorFactory} on each get(). */
public final class MyAddressFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public MyAddressFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Each call reads appComponent and self anew and builds a separate factory.
    return new MyAddressFragmentInjectorFactory(component.appComponent, component.self);
  }
}
