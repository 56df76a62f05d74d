package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new OrderCreationMapFragmentSubcomponentFactory each call, wired to this
 * activity subcomponent.
 */
public final class OrderCreationMapFragmentFactoryProvider implements Provider {
      public final ActivityComponent component;

      public OrderCreationMapFragmentFactoryProvider(ActivityComponent component) {
        this.component = component;
      }

      @Override
      public Object get() {
        // Each call yields a distinct factory, each sharing appComponent and self as read at that
        // moment.
        return new OrderCreationMapFragmentSubcomponentFactory(component.appComponent, component.self);
      }
    }
