package com.gartebex.di.module;

import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for HitchhikingEditTicketFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindHitchhikingEditTicketFragment {
  private FragmentsModule_BindHitchhikingEditTicketFragment() {
  }

  public interface HitchhikingEditTicketFragmentSubcomponent extends AndroidInjector {
    /**
     * Typed on Object, so create compiles for any instance, not only a
     * HitchhikingEditTicketFragment.
     */
    public interface Factory extends AndroidInjector.Factory<Object> {
    }
  }
}
