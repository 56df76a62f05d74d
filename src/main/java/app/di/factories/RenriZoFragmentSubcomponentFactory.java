package app.di.factories;

import com.gartebex.di.AppComponent2;
import com.gartebex.di.module.FragmentsModule_BindRenriZoFragment;
import com.gartebex.ui.main.orderOptions.renriZo.RenriZoFragment;

import dagger.android.AndroidInjector;

/**
 * Factory for RenriZoFragment injectors; the passed fragment is unused, and the index
 * decides which injection branch runs.
 */
public final class RenriZoFragmentSubcomponentFactory implements FragmentsModule_BindRenriZoFragment.RenriZoFragmentSubcomponent.Factory {
  public final AppComponent2 module;

  public final ActivityComponent component;

  public RenriZoFragmentSubcomponentFactory(AppComponent2 module,
      ActivityComponent component) {
    this.module = module;
    this.component = component;
  }

  @Override
  public AndroidInjector<RenriZoFragment> create(RenriZoFragment fragment) {
    // Index 14 must match the RenriZoFragment case in FragmentSubcomponentImpl, otherwise
    // injection casts to another fragment type.
    return new FragmentSubcomponentImpl(module, component, 14);
  }
}
