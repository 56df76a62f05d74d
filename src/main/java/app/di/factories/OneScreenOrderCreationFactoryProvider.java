package app.di.factories;

import dagger.internal.Provider;

/**
 * Provider that returns a new OneScreenOrderCreationFragmentSubcomponentFactory each call for this
 * activity subcomponent.
 */
public final class OneScreenOrderCreationFactoryProvider implements Provider {
      public final ActivityComponent component;

      public OneScreenOrderCreationFactoryProvider(ActivityComponent component) {
        this.component = component;
      }

      @Override
      public Object get() {
        return new OneScreenOrderCreationFragmentSubcomponentFactory(component.appComponent, component.self);
      }
    }
