package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link SlidingMenuFragmentInjectorFactory} on each get(). */
public final class SlidingMenuFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public SlidingMenuFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Raw Provider forces an Object return; a null component fails here on first call.
    return new SlidingMenuFragmentInjectorFactory(component.appComponent, component.self);
  }
}
