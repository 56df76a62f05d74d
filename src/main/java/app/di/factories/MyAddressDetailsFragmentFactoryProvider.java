package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link MyAddressDetailsFragmentInjectorFactory} on each get(). */
public final class MyAddressDetailsFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public MyAddressDetailsFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Raw Provider forces an Object return; callers cast to the injector factory type.
    return new MyAddressDetailsFragmentInjectorFactory(component.appComponent, component.self);
  }
}
