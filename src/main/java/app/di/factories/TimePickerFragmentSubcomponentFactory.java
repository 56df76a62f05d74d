/*
 * Builds injectors for TimePickerFragment. The constructor keeps an AppComponent2 and an
 * ActivityComponent, and each create call returns a new FragmentSubcomponentImpl2 made from both
 * with the fixed index 23.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindTimePickerFragment;
import com.gartebex.ui.main.timePicker.TimePickerFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for TimePickerFragmentSubcomponent.
 */
public final class TimePickerFragmentSubcomponentFactory implements FragmentsModule_BindTimePickerFragment.TimePickerFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public TimePickerFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<TimePickerFragment> create(TimePickerFragment fragment) {
    // Index 23 is passed to FragmentSubcomponentImpl2 and not to FragmentSubcomponentImpl, so it
    // is read against FragmentSubcomponentImpl2's numbering.
    return new FragmentSubcomponentImpl2(module, component, 23);
  }
}
