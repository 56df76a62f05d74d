package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link TestMapFragmentSubcomponentFactory} on each get(). */
public final class TestMapFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public TestMapFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Raw Provider, so this returns Object; callers cast to the subcomponent factory type.
    return new TestMapFragmentSubcomponentFactory(component.appComponent, component.self);
  }
}
