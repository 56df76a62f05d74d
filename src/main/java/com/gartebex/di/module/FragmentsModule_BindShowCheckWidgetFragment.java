package com.gartebex.di.module;

import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for WidgetOrderCheckFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindShowCheckWidgetFragment {
  private FragmentsModule_BindShowCheckWidgetFragment() {
  }

  public interface WidgetOrderCheckFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<WidgetOrderCheckFragment> {
    }
  }
}
