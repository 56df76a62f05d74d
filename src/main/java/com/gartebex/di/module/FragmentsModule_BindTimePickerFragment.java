package com.gartebex.di.module;

import com.gartebex.ui.main.timePicker.TimePickerFragment;
import dagger.android.AndroidInjector;

/**
 * dagger-android's contribution for TimePickerFragment: its subcomponent, which ActivityComponent's factories
 * build, and the factory type that the injector map holds.
 */
public abstract class FragmentsModule_BindTimePickerFragment {
  private FragmentsModule_BindTimePickerFragment() {
  }

  public interface TimePickerFragmentSubcomponent extends AndroidInjector {
    public interface Factory extends AndroidInjector.Factory<TimePickerFragment> {
    }
  }
}
