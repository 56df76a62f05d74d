/*
 * Builds injectors for EditOrderOptionsFragment. The constructor stores an AppComponent2 and an
 * ActivityComponent, and every create call combines both with the fixed index 15 into a new
 * FragmentSubcomponentImpl.
 */
package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindEditOrderOptionsFragment;
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment;

import dagger.android.AndroidInjector;

public final class EditOrderOptionsFragmentSubcomponentFactory implements FragmentsModule_BindEditOrderOptionsFragment.EditOrderOptionsFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public EditOrderOptionsFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<EditOrderOptionsFragment> create(EditOrderOptionsFragment fragment) {
    // A fresh injector is built on each call and nothing is cached, so two fragments never share
    // one injector instance.
    return new FragmentSubcomponentImpl(module, component, 15);
  }
}
