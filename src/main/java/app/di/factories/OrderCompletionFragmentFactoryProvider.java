package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new OrderCompletionFragmentSubcomponentFactory each call, wired to the
 * app component and activity self.
 */
public final class OrderCompletionFragmentFactoryProvider implements Provider {
  public final ActivityComponent component;
  public OrderCompletionFragmentFactoryProvider(ActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object
      get() {
        // Nothing is cached; a null component passed in earlier throws a NullPointerException only
        // at this point.
        return
            new OrderCompletionFragmentSubcomponentFactory(component.appComponent, component.self);
      }
    }
