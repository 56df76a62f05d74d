/*
 * Supplies a new ChatFragmentInjectorFactory on each get() call, passing the stored component's
 * appComponent and self, which refers back to that component.
 */
package app.di.factories;

import dagger.internal.Provider;

public final class ChatFragmentInjectorFactoryProvider implements Provider<Object> {
  public final ActivityComponent mainSubcomponent;

  public ChatFragmentInjectorFactoryProvider(ActivityComponent mainSubcomponent) {
    this.mainSubcomponent = mainSubcomponent;
  }

  @Override
  public Object get() {
    return new ChatFragmentInjectorFactory(mainSubcomponent.appComponent, mainSubcomponent.self);
  }
}
