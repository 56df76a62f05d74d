package app.di.factories;

import dagger.internal.Provider;

/** A {@link Provider} of a new {@link LoginSubcomponentFactory} on each get(). */
public final class LoginFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;

  public LoginFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // The second argument is component.self, not component; both fields are read at call time.
    return new LoginSubcomponentFactory(component.appComponent, component.self);
  }
}
