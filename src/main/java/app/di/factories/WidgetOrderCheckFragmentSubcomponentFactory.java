/*
 * Supplies injectors for WidgetOrderCheckFragment, which is bound through
 * FragmentsModule_BindShowCheckWidgetFragment. The two components from construction go with index
 * 24 into a new FragmentSubcomponentImpl2 on every create call.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindShowCheckWidgetFragment;
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment;

import dagger.android.AndroidInjector;

public final class WidgetOrderCheckFragmentSubcomponentFactory implements FragmentsModule_BindShowCheckWidgetFragment.WidgetOrderCheckFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public WidgetOrderCheckFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<WidgetOrderCheckFragment> create(WidgetOrderCheckFragment fragment) {
    // Index 24 is fixed, so every injector from this factory is created the same way, and only the
    // object identity differs.
    return new FragmentSubcomponentImpl2(module, component, 24);
  }
}
