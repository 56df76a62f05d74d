/*
 * Dagger factory that returns a new ConfigRepository when kind is 0 and a new EventBus for any
 * other kind. A fresh object is built on each get call.
 */
package app.di;

import dagger.internal.Factory;

import events.EventBus;

import app.repository.ConfigRepository;

public final class ServiceFactory implements Factory {
  public final int kind;

  public ServiceFactory(Object module, int kind) {
    this.kind = kind;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new ConfigRepository();
      default:
        return new EventBus();
    }
  }
}
