/*
 * Provider that builds a new Repository on every get call from the ActivityComponent's
 * appComponent and self fields, with no caching.
 */
package app.di.factories;

import dagger.internal.Provider;

public final class RepositoryProvider implements Provider {
  public final ActivityComponent component;

  public RepositoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new Repository(component.appComponent, component.self);
  }
}
